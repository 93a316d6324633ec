/*
 * Loads welfare data and submits the daily sign request. Each is a single parameterless call whose
 * result or error goes to its own view callback when a view is attached.
 */
package com.dalsanex.module_wifi.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.dalsanex.module_wifi.contract.WelfareContract;

public class WelfarePresenter extends BasePresenter<WelfareContract.WelfareView> implements WelfareContract.WelfarePresenter {

    @Override
    public void dailySign3() {
        // The dailySign request sends no parameters; the bean goes to onDailySignSuccess and any
        // failure to onDailySignError.
        addDisposable(ApiHelper.toSubscribe(ApiHelper
                        .getRequest()
                        .dailySign(),
                dailySignBean -> {
                    // A view detached before the response arrives gets neither callback, and the
                    // result is not kept.
                    if (view != null) {
                        view.onDailySignSuccess(dailySignBean);
                    }
                }, e -> {
                    if (view != null) {
                        view.onDailySignError(e);
                    }
                }));
    }


    @Override
    public void loadWelfare() {
        // The welfare request sends no parameters; the result reaches onWelfareSuccess and any
        // failure reaches onWelfareError.
        addDisposable(ApiHelper.toSubscribe(ApiHelper
                        .getRequest()
                        .welfare(),
                welfareBean -> {
                    if (view != null) {
                        view.onWelfareSuccess(welfareBean);
                    }
                },
                e -> {
                    if (view != null) {
                        view.onWelfareError(e);
                    }
                }));
    }

}
