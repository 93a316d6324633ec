/*
 * Implements each app task request the same way. It builds the call from ApiHelper's request
 * object, hands it to ApiHelper.toSubscribe with a success lambda and an error lambda, and
 * registers the result through addDisposable from BasePresenter. Every lambda checks view first,
 * so a reply that arrives when no view is attached is dropped instead of being called on null.
 * Errors reach the view only as the throwable's message.
 */
package com.beltevio.lib_task.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.beltevio.lib_task.contract.AppTaskContract;

import java.util.HashMap;

public class AppTaskPresenterImpl extends BasePresenter<AppTaskContract.View> implements AppTaskContract.Presenter {
    @Override
    public void appTask() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().appTask(), bean -> {
            if (view != null) {
                view.appTaskSuccess(bean);
            }

        }, e -> {
            if (view != null) {
                view.appTaskError(e.getMessage());
            }
        }));
    }

    @Override
    public void gameTask() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().gameTask(), bean -> {
            if (view != null) {
                view.gameTaskSuccess(bean);
            }
        }, e ->{
            if (view != null) {
                view.gameTaskError(e.getMessage());
            }
        }));
    }

    @Override
    public void gameTaskComplete(String taskId) {

        // The double-brace map is an anonymous HashMap subclass filled at creation with the
        // captured argument; for taskId "42" it holds {taskId=42}, which ApiHelper.getText turns
        // into the request argument.
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().taskComplete(ApiHelper.getText(new HashMap<String,Object>(){
            {put("taskId",taskId);}
        })), bean -> {
            if (view != null) {
                view.gameTaskCompleteSuccess(bean);
            }
        }, e-> {
            if (view != null) {
                view.gameTaskCompleteError(e.getMessage());
            }
        }));
    }

    @Override
    public void progressAward(String i) {
        // The progress stage goes under the key "stage", while the other calls here send "taskId".
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().progressAward(ApiHelper.getText(new HashMap<String,Object>(){
            {put("stage",i);}
        })), bean -> {
            if (view != null) {
                view.progressRewardSuccess(bean);
            }
        },e -> {
            if (view != null) {
                view.progressRewardError(e.getMessage());
            }
        }));
    }

    @Override
    public void receiveTaskReward(String id) {
        // Only the task id is sent; DDZPresenterImpl's variant of this same request can also add a
        // "twice" entry.
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().receiveTaskReward(ApiHelper.getText(new HashMap<String, Object>() {
            {
                put("taskId", id);
            }
        })), bean -> {
            if (view != null) {
                view.receiveTaskRewardSuccess(bean);
            }

        }, e -> {
            if (view != null) {
                view.receiveTaskRewardError(e.getMessage());
            }
        }));
    }

    @Override
    public void redoubleAward(String taskId) {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().redoubleAward(ApiHelper.getText(new HashMap<String,Object>(){
            {put("taskId",taskId);}
        })), bean -> {
            if (view != null) {
                view.redoubleAwardSuccess(bean);
            }
        }, e -> {
            if (view != null) {
                view.redoubleAwardError(e.getMessage());
            }
        }));
    }

}
