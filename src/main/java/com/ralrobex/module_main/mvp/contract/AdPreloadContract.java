/*
 * Pairs a presenter that requests the ad preload configuration with a view that receives either
 * the loaded ADPreloadConfig or an error message string.
 */
package com.ralrobex.module_main.mvp.contract;

import com.ralrobex.lib_base.base.MvpPresenter;
import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.beltevio_api.bean.ADPreloadConfig;

public interface AdPreloadContract {
    interface Presenter extends MvpPresenter<View> {
        void adPreloadConfig();
    }

    interface View extends MvpView {
        void showAdPreloadConfig(ADPreloadConfig adPreloadConfig);

        void showError(String message);
    }
}
