/*
 * Fetches the daily coin claim and passes the bean or the raw Throwable to the view. If no view is
 * attached when the result arrives, the result is dropped.
 */
package com.beltevio.module_wallet.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.beltevio.module_wallet.contract.WithdrawGetCoinContract;

public class WithdrawGetCoinPresenter extends BasePresenter<WithdrawGetCoinContract.View2> implements WithdrawGetCoinContract.Presenter  {
    @Override
    public void getCoin() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().dailyWithdrawGetCoin(), response -> {
            if (view != null) {
                view.getCoinSuccess(response);
            }
        }, throwable -> {
            if (view != null) {
                view.getCoinError(throwable);
            }
        }));
    }
}
