/*
 * Calls only the global float receive endpoint. It forwards the response to onGlobalFloatReceive
 * or the failure to onGlobalFloatError, and does nothing when the view is null. The subscription
 * is passed to addDisposable.
 */
package com.beltevio.module_step.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.beltevio.module_step.mvp.contract.GlobalFloatContract;

public class GlobalFloatReceivePresenter extends BasePresenter<GlobalFloatContract.View2> implements GlobalFloatContract.Presenter {
    @Override
    public void globalFloatReceive() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().globalFloatReceive(), response -> {
            if(view != null){
                view.onGlobalFloatReceive(response);
            }
        }, throwable -> {
            if(view != null){
                view.onGlobalFloatError(throwable);
            }
        }));
    }
}
