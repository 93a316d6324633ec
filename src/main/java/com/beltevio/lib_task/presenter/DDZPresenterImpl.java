/*
 * Loads the task list and claims rewards through ApiHelper, passing each bean or error message
 * directly to the attached view.
 */
package com.beltevio.lib_task.presenter;

import android.text.TextUtils;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.beltevio.lib_task.contract.DDZContract;

import java.util.HashMap;

public class DDZPresenterImpl extends BasePresenter<DDZContract.View> implements DDZContract.Presenter{

    @Override
    public void ddzList() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().ddzList(),bean -> {
            view.ddzListSuccess(bean);
        }, e -> {
            view.ddzListError(e.getMessage());
        }));
    }

    @Override
    public void receiveTaskReward(String id, String twice) {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().receiveTaskReward(ApiHelper.getText(new HashMap<String,Object>(){
            {
                put("taskId",id);
                // TextUtils.isEmpty is true for both null and "", so twice is sent only when it
                // has content: id "7" with twice null gives {taskId=7}, and with twice "1" it
                // gives {taskId=7, twice=1}.
                if (!TextUtils.isEmpty(twice)){
                    put("twice",twice);
                }
            }
        })), bean -> {
            view.receiveTaskRewardSuccess(bean);
        }, e -> {
            view.receiveTaskRewardError(e.getMessage());
        }));
    }
}
