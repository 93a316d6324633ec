/*
 * Implements appIndex by subscribing to the home-page request through ApiHelper and forwarding the
 * bean or the error to the view; the subscription is registered with addDisposable.
 */
package com.beltevio.module_welfare.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.beltevio.module_welfare.contract.AppIndexContract;

public class AppIndexPresenterImpl extends BasePresenter<AppIndexContract.AppIndexView> implements AppIndexContract.AppIndexPresenter {

    /**
     * Both callbacks use view without a null check, so the view must still be attached when the
     * response arrives.
     */
    @Override
    public void appIndex() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().appIndex(), bean -> {
            view.onAppIndexLoaded(bean);
        }, e -> {
            view.onAppIndexError(e);
        }));
    }

}
