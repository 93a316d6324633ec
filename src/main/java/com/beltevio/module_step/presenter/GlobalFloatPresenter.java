/*
 * Issues two independent network calls, one fetching the global float configuration and one
 * hitting the global float receive endpoint. Each response and each error goes to its own view
 * callback. Each subscription is passed to addDisposable, and a result arriving while the view is
 * null is dropped.
 */
package com.beltevio.module_step.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.beltevio.module_step.mvp.contract.GlobalFloatConfContract;

public class GlobalFloatPresenter extends BasePresenter<GlobalFloatConfContract.View> implements GlobalFloatConfContract.Presenter {
    @Override
    public void globalFloatConf() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().globalFloatConf(), response -> {
            if(view != null){
                view.onGlobalFloatConf(response);
            }
        }, throwable -> {
            if(view != null){
                view.onGlobalFloatConfError(throwable);
            }
        }));
    }

    @Override
    public void globalFloatReceive() {
        // Uses the same endpoint as GlobalFloatReceivePresenter, but here errors go to
        // onGlobalFloatReceiveError.
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().globalFloatReceive(), response -> {
            if(view != null){
                view.onGlobalFloatReceive(response);
            }
        }, throwable -> {
            if(view != null){
                view.onGlobalFloatReceiveError(throwable);
            }
        }));
    }
}
