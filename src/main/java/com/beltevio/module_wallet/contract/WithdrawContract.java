/*
 * Defines the daily withdrawal screen's presenter and view, with matching callbacks for each
 * request. loadDailyWithdrawIndex reports to onDailyWithdrawIndex or its error, and getCoin
 * reports to getCoinSuccess or getCoinError. withdraw2 reports to onWithdraw, which also receives
 * the requested amount, or to onWithdrawError. bindWeChat has no dedicated callback.
 */
package com.beltevio.module_wallet.contract;

import com.ralrobex.lib_base.base.MvpPresenter;
import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.beltevio_api.bean.WithdrawBean;
import com.ralrobex.beltevio_api.bean.wallet.WithdrawGetCoinBean;
import com.ralrobex.beltevio_api.bean.wallet.WithdrawIndexBean;

public interface WithdrawContract {

    interface Presenter extends MvpPresenter<WithdrawContract.View2> {
        void loadDailyWithdrawIndex();

        void getCoin();

        void withdraw2(String scene, double money);
        void bindWeChat();
    }

    interface View2 extends MvpView {
        void onDailyWithdrawIndex(WithdrawIndexBean response);

        void getCoinSuccess(WithdrawGetCoinBean response);

        void getCoinError(Throwable t);

        void onWithdraw(double money, WithdrawBean response);

        void onWithdrawError(String errMsg);

        void onDailyWithdrawIndexError(Throwable t);
    }
}
