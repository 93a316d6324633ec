/*
 * Requests app-init data and reports only through showAppInit, never the error callback. On
 * success the bean's show_privacy is forced to "1". A failure produces a fresh bean with
 * show_privacy "1" and apply_privacy "0", so the view always gets a usable bean.
 */
package com.ralrobex.module_main.mvp.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.module_main.mvp.contract.AppInitContract;
import com.ralrobex.beltevio_api.bean.AppInitBean;
import com.ralrobex.beltevio_api.net.ApiHelper;

public class AppInitPresenter extends BasePresenter<AppInitContract.View> implements AppInitContract.Presenter {

    @Override
    public void appInit() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().appInit(),
                appInitBean -> {
                    if (view != null) {
                        appInitBean.show_privacy = "1";
                        view.showAppInit(appInitBean);
                    }
                },
                throwable -> {
                    // Both branches skip reporting when view is null.
                    if (view != null) {
                        AppInitBean appInitBean = new AppInitBean();
                        appInitBean.show_privacy = "1";
                        appInitBean.apply_privacy = "0";
                        view.showAppInit(appInitBean);
                    }
                }));
    }
}
