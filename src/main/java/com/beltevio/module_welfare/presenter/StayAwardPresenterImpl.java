/*
 * Claims the retention reward through the toStayAwardReceive request and forwards the bean or the
 * throwable to the view. Both callbacks skip a null view, so a late response after detach is
 * dropped.
 */
package com.beltevio.module_welfare.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.beltevio.module_welfare.contract.StayAwardContract;

public class StayAwardPresenterImpl extends BasePresenter<StayAwardContract.StayAwardView> implements StayAwardContract.StayAwardPresenter {

    @Override
    public void toStayAwardReceive() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().toStayAwardReceive(), bean -> {
            if (view != null) {
                view.onStayAwardLoaded(bean);
            }
        }, e -> {
            if (view != null) {
                view.onStayAwardError(e);
            }
        }));
    }

}
