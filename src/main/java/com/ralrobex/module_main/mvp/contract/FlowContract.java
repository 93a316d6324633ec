package com.ralrobex.module_main.mvp.contract;

import com.ralrobex.lib_base.base.MvpPresenter;
import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.beltevio_api.bean.main.FlowStageBean;
import com.ralrobex.beltevio_api.bean.main.WithdrawStatusBean;

/**
 * 新人红包流程：提现结果页、红包引导页、红包结果页共用。
 * 每个页面只关心其中一部分回调，FlowView 的方法因此都有空的默认实现。
 */
public interface FlowContract {
    /**
     * Each request answers through the matching FlowView success or error callback.
     */
    interface FlowPresenter extends MvpPresenter<FlowView> {
        /** 当前阶段（决定显示哪种红包） */
        void flowStage();

        /** 流程提现 */
        void newFlowWithdraw();

        /** 提现状态 */
        void withdrawStatus();
    }

    interface FlowView extends MvpView {
        default void onFlowStageSuccess(FlowStageBean flowStageBean) {
        }

        default void onFlowStageError(String msg) {
        }

        default void onNewFlowWithdrawSuccess(BaseBean result) {
        }

        /**
         * Withdraw failures pass the whole Throwable, while the other errors pass only a message.
         */
        default void onNewFlowWithdrawError(Throwable t) {
        }

        default void onWithdrawStatusSuccess(WithdrawStatusBean withdrawStatusBean) {
        }

        default void onWithdrawStatusError(String errMsg) {
        }
    }
}
