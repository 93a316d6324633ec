/*
 * Declares the welfare view and presenter: the presenter has loadWelfare and dailySign3, and the
 * view has success and error callbacks for each.
 */
package com.dalsanex.module_wifi.contract;

import com.ralrobex.lib_base.base.Presenter;
import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.beltevio_api.bean.main.DailySignBean;
import com.ralrobex.beltevio_api.bean.task.WelfareBean;

public interface WelfareContract {

    interface WelfareView extends MvpView {

        void onWelfareSuccess(WelfareBean bean);

        void onWelfareError(Throwable t);

        /**
         * The daily-sign callbacks have empty default bodies, so a view that ignores sign-in
         * results need not override them.
         */
        default void onDailySignSuccess(DailySignBean bean) {

        }

        default void onDailySignError(Throwable throwable){

        }
    }

    interface WelfarePresenter extends Presenter<WelfareView> {

        void loadWelfare();
        void dailySign3();
    }
}
