package com.ralrobex.module_main.mvp.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.module_main.mvp.contract.FlowContract;
import com.ralrobex.beltevio_api.net.ApiHelper;

public class FlowPresenterImpl extends BasePresenter<FlowContract.FlowView> implements FlowContract.FlowPresenter {

    @Override
    public void flowStage() {
        // Each request goes through addDisposable, and its results reach the view only while one
        // is set.
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().flowStage(), flowStageBean -> {
            // Without a view the result is dropped.
            if (view != null) {
                view.onFlowStageSuccess(flowStageBean);
            }
        }, throwable -> {
            if (view != null) {
                // getMessage may be null, and that null is passed on.
                view.onFlowStageError(throwable.getMessage());
            }
        }));
    }

    @Override
    public void newFlowWithdraw() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().newFlowWithdraw(), bean -> {
            if (view != null) {
                view.onNewFlowWithdrawSuccess(bean);
            }
        }, throwable -> {
            if (view != null) {
                // Unlike the other errors, a withdraw failure passes the whole Throwable.
                view.onNewFlowWithdrawError(throwable);
            }
        }));
    }

    @Override
    public void withdrawStatus() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().withdrawStatus(), withdrawStatusBean -> {
            if (view != null) {
                view.onWithdrawStatusSuccess(withdrawStatusBean);
            }
        }, throwable -> {
            if (view != null) {
                view.onWithdrawStatusError(throwable.getMessage());
            }
        }));
    }
}
