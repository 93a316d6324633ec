/*
 * Reports one card to the server and relays the reply to the view.
 */
package com.beltevio.lib_task.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.beltevio.lib_task.contract.TaskReportContract;

import java.util.HashMap;

public class TaskReportPresenterImpl extends BasePresenter<TaskReportContract.View> implements TaskReportContract.Presenter{


    @Override
    public void taskReport(String cardId) {
        // The card id goes under the key "cardId" in a map that ApiHelper.getText turns into the
        // request argument; HashMap accepts a null value, so a null cardId is stored as null.
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().taskReport(ApiHelper.getText(new HashMap<String,Object>(){
            {put("cardId",cardId);}
        })),bean -> {
            view.taskReportSuccess(bean);
        }, e -> {
            view.taskReportError(e.getMessage());
        }));
    }
}
