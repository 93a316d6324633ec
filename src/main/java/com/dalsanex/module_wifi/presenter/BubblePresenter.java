/*
 * Sends a bubble report request for one bubble id and routes the outcome to the attached view,
 * either as a success bean or as an error.
 */
package com.dalsanex.module_wifi.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.dalsanex.module_wifi.contract.BubbleReportContract;

public class BubblePresenter extends BasePresenter<BubbleReportContract.BubbleReportView> implements BubbleReportContract.BubbleReportPresenter {

    @Override
    public void bubbleReport(String bubbleId) {
        // The id is wrapped in a one-entry BubbleIdParams map and passed through ApiHelper.getText
        // to build the argument, and the subscription is registered with addDisposable.
        addDisposable(ApiHelper.toSubscribe(ApiHelper
                        .getRequest()
                        .bubbleReport(ApiHelper.getText(new BubbleIdParams(this, bubbleId))),
                baseBean -> {
                    // A null view means the response is dropped without any retry or caching.
                    if (view != null) {
                        view.onReportSuccess(baseBean);
                    }
                },
                e -> {
                    if (view != null) {
                        view.onReportError(e);
                    }
                }));
    }

}
