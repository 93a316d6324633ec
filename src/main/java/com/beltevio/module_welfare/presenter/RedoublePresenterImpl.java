/*
 * Fetches a doubling record by building RedoubleParams, converting it with ApiHelper.getText and
 * subscribing; the subscription goes to addDisposable, and a null view drops the result.
 */
package com.beltevio.module_welfare.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.beltevio.module_welfare.contract.RedoubleContract;

public class RedoublePresenterImpl extends BasePresenter<RedoubleContract.RedoubleView> implements RedoubleContract.RedoublePresenter {

    @Override
    public void loadRedoubleRecord(String cardId, String recordId, String recordHash) {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().redoubleRecord(ApiHelper.getText(new RedoubleParams(this, cardId, recordId, recordHash))), redoubleRecord -> {
            if (view != null) {
                view.onRedoubleRecordLoaded(redoubleRecord);
            }
        }, e -> {
            if (view != null) {
                // Only the message reaches the view, so the throwable's type and stack trace are
                // lost, and getMessage() may return null.
                view.onRedoubleRecordError(e.getMessage());
            }
        }));
    }

}
