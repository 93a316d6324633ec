/*
 * Declares the view and presenter for bubble reports: bubbleReport takes a type string, and the
 * view has callbacks for a BubbleReportBean and for a failure.
 */
package com.dalsanex.module_wifi.contract;

import com.ralrobex.lib_base.base.Presenter;
import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.beltevio_api.bean.step.BubbleReportBean;

public interface BubbleReportContract {

    interface BubbleReportView extends MvpView {
        void onReportSuccess(BubbleReportBean bean);
        void onReportError(Throwable t);
    }

    interface BubbleReportPresenter extends Presenter<BubbleReportView> {
        void bubbleReport(String type);
    }
}
