/*
 * MVP contract for punching in. The presenter takes a clock to punch, a step count and refresh
 * requests. It pushes progress, status, today's list with its clock, and the calendar list to the
 * view.
 */
package com.beltevio.module_step.mvp.contract;

import com.ralrobex.lib_base.base.MvpPresenter;
import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.beltevio_api.bean.step.PunchInCalendarBean;
import com.ralrobex.beltevio_api.bean.step.PunchInTodayBean;

import java.util.List;

public interface PunchInContract {

    interface View extends MvpView {
        void onPunchInProgress(int a, int b, int v);
        void onPunchInStatus(int v);
        void onPunchInTodayLoaded(int clock, List<PunchInTodayBean> beans);
        void onPunchInCalendarLoaded(List<PunchInCalendarBean> beans);
    }

    interface View2 extends MvpView {
        void onPunchInProgress(int a, int b, int v);
        void onPunchInStatus(int v);
        void onPunchInTodayLoaded(int clock, List<PunchInTodayBean> beans);
        void onPunchInCalendarLoaded(List<PunchInCalendarBean> beans);
    }

    /**
     * Bound to View2. All four callbacks are abstract, so an attaching view must implement each
     * one.
     */
    interface Presenter extends MvpPresenter<PunchInContract.View2> {
        void punchIn(int clock);
        void setSteps(int steps);
        void refresh();
    }

}
