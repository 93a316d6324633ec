/*
 * MVP contract for claiming a milestone reward. milestoneReward(String) reports a
 * StepMilestoneBean, or the error, to the single View interface.
 */
package com.beltevio.module_step.mvp.contract;

import com.ralrobex.lib_base.base.MvpPresenter;
import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.beltevio_api.bean.step.StepMilestoneBean;

public interface MilestoneContract {
    interface View extends MvpView {
        void onMilestoneSuccess(StepMilestoneBean bean);
        void onMilestoneError(Throwable e);
    }

    interface Presenter extends MvpPresenter<View> {

        void milestoneReward(String s);
    }

}
