package com.ralrobex.module_main.mvp.contract;

import com.ralrobex.lib_base.base.MvpPresenter;
import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.beltevio_api.bean.main.CashOutListBean;
import com.ralrobex.beltevio_api.bean.main.WithdrawStatusBean;

/**
 * 新人提现：提现页（NewWithdrawActivity）与提现加载页（LoadingSplashActivity）共用。
 * 两个页面各只关心其中一部分回调，View 的方法因此都有空的默认实现。
 */
public interface WithdrawContract {
    /**
     * Each request reports back through the View callbacks below, and any a page leaves
     * unimplemented do nothing.
     */
    interface Presenter extends MvpPresenter<View> {
        /** 提现档位列表 */
        void cashOutList();

        /** 提交提现 */
        void submitWithdraw();

        /** 提现状态 */
        void withdrawStatus();
    }

    /**
     * Because this is named View, it hides android.view.View inside this file.
     */
    interface View extends MvpView {
        default void onCashOutList(CashOutListBean data) {
        }

        /** 档位列表加载失败 */
        default void showWithdrawError(String errMsg) {
        }

        /** 提交提现完成 */
        default void onWithdrawDone() {
        }

        /** 提示信息（提交提现失败等） */
        default void showMessage(String msg) {
        }

        /**
         * The status request reports failure through showLoadingError, not showWithdrawError.
         */
        default void onWithdrawStatus(WithdrawStatusBean data) {
        }

        /** 提现状态加载失败 */
        default void showLoadingError(String errMsg) {
        }
    }
}
