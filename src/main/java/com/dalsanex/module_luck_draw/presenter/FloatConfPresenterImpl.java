/*
 * Runs two independent requests and routes each outcome to the attached view, with separate error
 * callbacks so a failed config load and a failed receive can be told apart.
 */
package com.dalsanex.module_luck_draw.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.dalsanex.module_luck_draw.contract.FloatConfContract;

public class FloatConfPresenterImpl extends BasePresenter<FloatConfContract.FloatConfView>
        implements FloatConfContract.FloatConfPresenter {

    @Override
    public void globalFloatConf() {
        // Each subscription is handed to addDisposable, and the view is checked before every
        // callback because a response can arrive when no view is set.
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().globalFloatConf(), (flatConf) -> {
            if (view != null) {
                view.showFloatConf(flatConf);
            }
        }, (e) -> {
            if (view != null) {
                view.showConfError(e);
            }
        }));
    }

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
