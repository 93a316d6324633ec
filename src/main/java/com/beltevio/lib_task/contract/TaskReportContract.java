/*
 * Pairs a report request keyed by a card id with the callbacks for the server's base bean or an
 * error message.
 */
package com.beltevio.lib_task.contract;

import com.ralrobex.lib_base.base.IPresenter;
import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.lib_common.base.BaseBean;

public interface TaskReportContract {
    interface View extends MvpView {
        void taskReportSuccess(BaseBean baseBean);
        void taskReportError(String error);
    }
    interface Presenter extends IPresenter<View> {

        void taskReport(String cardId);
    }
}
