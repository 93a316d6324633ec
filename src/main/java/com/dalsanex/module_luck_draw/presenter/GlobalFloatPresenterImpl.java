/*
 * Runs the same globalFloatReceive flow as FloatConfPresenterImpl, without the config request: the
 * result or error goes to the view only if one is attached, and the subscription is registered
 * through addDisposable.
 */
package com.dalsanex.module_luck_draw.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.dalsanex.module_luck_draw.contract.GlobalFloatContract;

public class GlobalFloatPresenterImpl extends BasePresenter<GlobalFloatContract.GlobalFloatView>
        implements GlobalFloatContract.GlobalFloatPresenter {

    @Override
    public void globalFloatReceive() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().globalFloatReceive(), (globalFloatReceive) -> {
            if (view != null) {
                view.showGlobalFloatReceive(globalFloatReceive);
            }
        }, (e) -> {
            if (view != null) {
                view.showError(e);
            }
        }));
    }
}
