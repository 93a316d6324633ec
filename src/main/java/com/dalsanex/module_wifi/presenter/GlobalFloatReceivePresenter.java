/*
 * Issues the global float receive request without parameters and passes the response to
 * onGlobalFloatReceived, or any failure to onGlobalFloatError, when a view is attached.
 */
package com.dalsanex.module_wifi.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.dalsanex.module_wifi.contract.GlobalFloatContract;

public class GlobalFloatReceivePresenter extends BasePresenter<GlobalFloatContract.GlobalFloatView> implements GlobalFloatContract.GlobalFloatPresenter {

    @Override
    public void globalFloatReceive() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper
                        .getRequest()
                        .globalFloatReceive(),
                receiveBean -> {
                    // When the view is null the bean is dropped, and no retry or caching happens
                    // here.
                    if (view != null) {
                        view.onGlobalFloatReceived(receiveBean);
                    }
                },
                e -> {
                    if (view != null) {
                        view.onGlobalFloatError(e);
                    }
                }));
    }

}
