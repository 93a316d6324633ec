/*
 * Requests the mall redirect target and forwards either the result or the failure message to the
 * view. Repeat calls are dropped while one request is still pending.
 */
package com.beltevio.module_wallet.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.beltevio.module_wallet.contract.MallRedirectContract;

public class MallRedirectPresenter extends BasePresenter<MallRedirectContract.View2> implements MallRedirectContract.Presenter {
    // set while a request is in flight so repeated calls are ignored
    private boolean requesting;
    @Override
    public void redirectToMall() {
        if(requesting){
            return;
        }
        // The flag is cleared in both callbacks, so a failed request does not block later
        // attempts. A second tap before either callback fires returns early.
        requesting = true;
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().mallRedirect(),response -> {
            view.onMallRedirect(response);
            requesting = false;
        },throwable -> {
            view.onMallRedirectError(throwable.getMessage());
            requesting = false;
        }));
    }
}
