/*
 * Pairs a presenter offering two independent requests, daily sign-in and a common load, with a
 * view that has its own success and error callback for each; errors arrive as Throwables.
 */
package com.ralrobex.module_main.mvp.contract;

import com.ralrobex.lib_base.base.MvpPresenter;
import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.beltevio_api.bean.CommonLoadBean;
import com.ralrobex.beltevio_api.bean.main.DailySignBean;

public interface DailySignContract {
    interface Presenter extends MvpPresenter<View> {
        void dailySign();

        void commonLoad();

    }

    interface View extends MvpView {
        void showDailySign(DailySignBean bean);

        void showDailySignError(Throwable e);

        void showCommonLoad(CommonLoadBean bean);

        void showCommonLoadError(Throwable throwable);
    }
}
