/*
 * Requests the novice red bag and forwards the NoviceRedBagGetBean or the failure Throwable to the
 * view, skipping either when view is null.
 */
package com.ralrobex.module_main.mvp.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.module_main.mvp.contract.NoviceRedBagContract;
import com.ralrobex.beltevio_api.net.ApiHelper;

public class NoviceRedBagPresenter extends BasePresenter<NoviceRedBagContract.View> implements NoviceRedBagContract.Presenter {

    @Override
    public void noviceRedBagGet() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().noviceRedBagGet(), noviceRedBagGetBean -> {
            if (view != null) {
                view.showNoviceRedBag(noviceRedBagGetBean);
            }
        }, throwable -> {
            if (view != null) {
                view.showNoviceRedBagError(throwable);
            }
        }));

    }
}
