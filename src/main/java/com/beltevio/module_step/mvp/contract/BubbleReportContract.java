/*
 * MVP contract for reporting a bubble. bubbleReport(String) answers with a BubbleReportBean on
 * success, or with the throwable on error.
 */
package com.beltevio.module_step.mvp.contract;

import com.ralrobex.lib_base.base.MvpPresenter;
import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.beltevio_api.bean.step.BubbleReportBean;

public interface BubbleReportContract {
    interface View extends MvpView {
        void onBubbleReportSuccess(BubbleReportBean bean);
        void onBubbleReportError(Throwable e);
    }

    interface View2 extends MvpView {
        void onBubbleReportSuccess(BubbleReportBean bean);
        void onBubbleReportError(Throwable e);
    }

    /**
     * Bound to View2, so only View2 implementers can attach.
     */
    interface Presenter extends MvpPresenter<View2> {
        void bubbleReport(String s);
    }

}
