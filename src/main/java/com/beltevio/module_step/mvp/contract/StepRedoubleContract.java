/*
 * MVP contract for one stepRedouble(String) request, answered with a StepRedoubleBean or a
 * throwable. View and View2 declare the same callbacks, and the presenter is bound to View2.
 */
package com.beltevio.module_step.mvp.contract;

import com.ralrobex.lib_base.base.MvpPresenter;
import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.beltevio_api.bean.step.StepRedoubleBean;

public interface StepRedoubleContract {

    interface View extends MvpView {
        void onStepRedoubleError(Throwable e);
        void onStepRedoubleSuccess(StepRedoubleBean redoubleBean);
    }

    interface View2 extends MvpView {
        void onStepRedoubleError(Throwable e);
        void onStepRedoubleSuccess(StepRedoubleBean redoubleBean);
    }

    interface Presenter extends MvpPresenter<View2> {
        void stepRedouble(String s);
    }
}
