/*
 * Narrow contract holding only the coin-claim request and its two outcomes: success with a
 * WithdrawGetCoinBean, or failure with the raw Throwable.
 */
package com.beltevio.module_wallet.contract;

import com.ralrobex.lib_base.base.MvpPresenter;
import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.beltevio_api.bean.wallet.WithdrawGetCoinBean;

public interface WithdrawGetCoinContract {

    interface Presenter extends MvpPresenter<WithdrawGetCoinContract.View2> {
        void getCoin();
    }

    interface View2 extends MvpView {
        void getCoinSuccess(WithdrawGetCoinBean response);

        void getCoinError(Throwable t);
    }
}
