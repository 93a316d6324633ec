/*
 * Pairs a presenter that fetches novice guidance data with a view receiving the NoviceGuidanceBean
 * or, on failure, only the error message string.
 */
package com.ralrobex.module_main.mvp.contract;

import com.ralrobex.lib_base.base.MvpPresenter;
import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.beltevio_api.bean.NoviceGuidanceBean;

public interface NoviceGuidanceContract {
    interface Presenter extends MvpPresenter<View> {
        void getNoviceGuidance();
    }

    interface View extends MvpView {
        void showNoviceGuidance(NoviceGuidanceBean bean);

        void showNoviceGuidanceError(String message);
    }
}
