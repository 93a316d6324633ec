/*
 * Pairs a presenter that triggers the app-init request with a view receiving the AppInitBean or
 * the failure's Throwable.
 */
package com.ralrobex.module_main.mvp.contract;

import com.ralrobex.lib_base.base.MvpPresenter;
import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.beltevio_api.bean.AppInitBean;

public interface AppInitContract {
    interface Presenter extends MvpPresenter<View> {
        void appInit();
    }

    interface View extends MvpView {
        void showAppInit(AppInitBean bean);

        void showAppInitError(Throwable e);
    }
}
