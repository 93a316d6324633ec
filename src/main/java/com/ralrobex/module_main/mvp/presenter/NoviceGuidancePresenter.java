/*
 * Fetches novice guidance data and forwards the bean to the view; on failure only the Throwable's
 * message is passed, which can be null.
 */
package com.ralrobex.module_main.mvp.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.module_main.mvp.contract.NoviceGuidanceContract;
import com.ralrobex.beltevio_api.net.ApiHelper;

public class NoviceGuidancePresenter extends BasePresenter<NoviceGuidanceContract.View> implements NoviceGuidanceContract.Presenter {

    @Override
    public void getNoviceGuidance() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().noviceGuidance(), bean -> {
                    view.showNoviceGuidance(bean);
                }, throwable -> {
                    view.showNoviceGuidanceError(throwable.getMessage());
                })
        );
    }

}
