/*
 * MVP contract for the welfare page. The presenter offers loadDailySign and loadWelfare, answered
 * by DailySignBean, WelfareBean and two error callbacks.
 */
package com.beltevio.module_step.mvp.contract;

import com.ralrobex.lib_base.base.MvpPresenter;
import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.beltevio_api.bean.main.DailySignBean;
import com.ralrobex.beltevio_api.bean.task.WelfareBean;

public interface WelfareContract {

    interface View extends MvpView {
        default void onDailySign(DailySignBean bean) {}
        void onWelfareLoaded(WelfareBean welfareBean);
        default void onWelfareIgnoredError(Throwable e) {}
        void onWelfareError(Throwable e);
    }

    interface View2 extends MvpView {
        default void onDailySign(DailySignBean bean) {}
        void onWelfareLoaded(WelfareBean welfareBean);
        default void onWelfareIgnoredError(Throwable e) {}
        void onWelfareError(Throwable e);
    }

    /**
     * Bound to View2. Only onWelfareLoaded and onWelfareError must be implemented; onDailySign and
     * onWelfareIgnoredError default to doing nothing.
     */
    interface Presenter extends MvpPresenter<WelfareContract.View2> {
        void loadDailySign();
        void loadWelfare();
    }
}
