/*
 * Posts a milestone reward request whose body is built from a RecordIdParams map holding the
 * record id. It then sends the response to onMilestoneSuccess or the error to onMilestoneError,
 * skipping the view when it is null.
 */
package com.beltevio.module_step.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.beltevio.module_step.mvp.contract.MilestoneContract;

public class MilestoneRewardPresenter extends BasePresenter<MilestoneContract.View> implements MilestoneContract.Presenter {
    @Override
    public void milestoneReward(String recordId) {
        RecordIdParams map = new RecordIdParams(this, recordId);
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().milestoneReward(ApiHelper.getText(map)), response -> {
            if(view != null){
                view.onMilestoneSuccess(response);
            }
        }, throwable -> {
            if(view != null){
                view.onMilestoneError(throwable);
            }
        }));
    }
}
