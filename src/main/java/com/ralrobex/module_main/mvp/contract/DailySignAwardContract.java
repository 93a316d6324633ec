/*
 * Its presenter interface, RedoublePresenter, claims a daily sign-in award for a given type
 * string, and the view receives the award bean or the failure Throwable.
 */
package com.ralrobex.module_main.mvp.contract;

import com.ralrobex.lib_base.base.MvpPresenter;
import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.beltevio_api.bean.main.DailySignAwardBean;

public interface DailySignAwardContract {
    interface RedoublePresenter extends MvpPresenter<View> {
        void dailySignAward(String type);
    }

    interface View extends MvpView {
        void showDailySignAward(DailySignAwardBean bean);

        void showDailySignAwardError(Throwable e);

    }
}
