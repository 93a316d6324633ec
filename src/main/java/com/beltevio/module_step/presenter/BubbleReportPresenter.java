/*
 * Sends a bubble report request whose body is built from a BubbleIdParams map, then forwards the
 * response or the error to the view. The subscription is passed to addDisposable, and both
 * callbacks do nothing when the view is null.
 */
package com.beltevio.module_step.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.beltevio.module_step.mvp.contract.BubbleReportContract;

public class BubbleReportPresenter extends BasePresenter<BubbleReportContract.View2> implements BubbleReportContract.Presenter {
    @Override
    public void bubbleReport(String bubbleId) {
        BubbleIdParams map = new BubbleIdParams(this, bubbleId);
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().bubbleReport(ApiHelper.getText(map)), response -> {
            if(view != null){
                view.onBubbleReportSuccess(response);
            }
        }, throwable -> {
            if(view != null){
                view.onBubbleReportError(throwable);
            }
        }));
    }
}
