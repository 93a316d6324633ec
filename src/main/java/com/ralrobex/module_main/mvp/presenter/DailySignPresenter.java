/*
 * Runs two independent requests, daily sign-in and a common load. Each is registered with
 * addDisposable and forwards its result or Throwable to the matching view callback. Every callback
 * drops its result when view is null. The two calls share no state, so they can be made in any
 * order.
 */
package com.ralrobex.module_main.mvp.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.module_main.mvp.contract.DailySignContract;
import com.ralrobex.beltevio_api.net.ApiHelper;

public class DailySignPresenter extends BasePresenter<DailySignContract.View> implements DailySignContract.Presenter {

    @Override
    public void dailySign() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().dailySign(), dailySignBean -> {
            if (view != null) {
                view.showDailySign(dailySignBean);
            }
        }, throwable -> {
            if (view != null) {
                view.showDailySignError(throwable);
            }
        }));
    }

    @Override
    public void commonLoad() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().commonLoad(), result -> {
            if (view != null) {
                view.showCommonLoad(result);
            }
        }, throwable -> {
            if (view != null) {
                view.showCommonLoadError(throwable);
            }
        }));
    }
}
