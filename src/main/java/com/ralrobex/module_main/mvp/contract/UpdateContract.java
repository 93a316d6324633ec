/*
 * Pairs a presenter that checks for an app update with a view receiving the UpdateBean or the
 * failure's message string.
 */
package com.ralrobex.module_main.mvp.contract;

import com.ralrobex.lib_base.base.MvpPresenter;
import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.beltevio_api.bean.UpdateBean;

public interface UpdateContract {
    interface Presenter extends MvpPresenter<View> {
        void checkUpdate();
    }

    interface View extends MvpView {
        void showUpdate(UpdateBean bean);

        void showUpdateError(String message);

    }
}
