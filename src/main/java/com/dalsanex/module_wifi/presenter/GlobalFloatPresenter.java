/*
 * Wraps two parameterless network calls for the global float feature: loading its configuration
 * and the receive request. Each call's result or error is forwarded to its own view callback, and
 * is skipped when no view is attached.
 */
package com.dalsanex.module_wifi.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.dalsanex.module_wifi.contract.GlobalFloatConfContract;

public class GlobalFloatPresenter extends BasePresenter<GlobalFloatConfContract.GlobalFloatConfView> implements GlobalFloatConfContract.GlobalFloatConfPresenter {

    @Override
    public void globalFloatConf() {
        // The config request sends nothing, and its subscription is tracked through addDisposable
        // so it is held by BasePresenter.
        addDisposable(ApiHelper.toSubscribe(ApiHelper
                        .getRequest()
                        .globalFloatConf(),
                globalFloatConfBean -> {
                    if (view != null) {
                        view.onGlobalFloatConfLoaded(globalFloatConfBean);
                    }
                },
                e -> {
                    if (view != null) {
                        view.onGlobalFloatConfError(e);
                    }
                }));
    }

    @Override
    public void globalFloatReceive() {
        // This is the same receive request GlobalFloatReceivePresenter makes, but here failures go
        // to onGlobalFloatReceiveError instead of onGlobalFloatError.
        addDisposable(ApiHelper.toSubscribe(ApiHelper
                        .getRequest()
                        .globalFloatReceive(),
                receiveBean -> {
                    if (view != null) {
                        view.onGlobalFloatReceived(receiveBean);
                    }
                },
                e -> {
                    if (view != null) {
                        view.onGlobalFloatReceiveError(e);
                    }
                }));
    }

}
