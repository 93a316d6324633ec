/*
 * Requests an X2 bubble for an index, a coin amount and a ticket, and passes the result or the
 * error to the view when one is attached.
 */
package com.dalsanex.module_wifi.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.dalsanex.module_wifi.contract.X2BubbleContract;

public class X2BubblePresenter extends BasePresenter<X2BubbleContract.X2BubbleView> implements X2BubbleContract.X2BubblePresenter {

    @Override
    public void requestX2Bubble(String index, int coin, String ticket) {
        // The three arguments go into an X2BubbleParams map and through ApiHelper.getText before
        // being sent; none are checked here, so null index or ticket values go into the map as
        // they are.
        addDisposable(ApiHelper.toSubscribe(ApiHelper
                        .getRequest()
                        .getX2Bubble(ApiHelper.getText(new X2BubbleParams(this, index, coin, ticket))),
                getX2BubbleBean -> {
                    // When the view is null, both the bean and any error are discarded.
                    if (view != null) {
                        view.onX2BubbleSuccess(getX2BubbleBean);
                    }
                },
                e -> {
                    if (view != null) {
                        view.onX2BubbleError(e);
                    }
                }));
    }

}
