/*
 * Drives the daily withdrawal screen through four requests: index load, coin claim, withdrawal and
 * WeChat binding. Each network result is checked for a null view before delivery, so responses
 * that arrive with no view are discarded. WithdrawWxAuthListener completes the binding and calls
 * back into loadDailyWithdrawIndex to refresh.
 */
package com.beltevio.module_wallet.presenter;

import android.app.Activity;

import com.ralrobex.lib_base.base.BaseApplication;
import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_common.util.AppHolder;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.beltevio.module_wallet.contract.WithdrawContract;

public class WithdrawPresenter extends BasePresenter<WithdrawContract.View2> implements WithdrawContract.Presenter {

    @Override
    public void loadDailyWithdrawIndex() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().dailyWithdrawIndex(), response -> {
            if (view != null) {
                view.onDailyWithdrawIndex(response);
            }
        }, throwable -> {
            if (view != null) {
                view.onDailyWithdrawIndexError(throwable);
            }
        }));
    }

    @Override
    public void getCoin() {
        // Uses the same endpoint and callbacks as WithdrawGetCoinPresenter.getCoin, delivered to
        // this contract's view.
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

    @Override
    public void withdraw2(String scene, double money) {
        // The scene goes into the body as id. The success lambda also captures money, so
        // onWithdraw reports the amount asked for rather than a value read from the response.
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().withdraw(ApiHelper.getText(
                new WithdrawParams(this, scene, money))), response -> {
            if (view != null) {
                view.onWithdraw(money, response);
            }
        }, throwable -> {
            // The stack trace is printed only when a view is present; with no view, the error is
            // dropped.
            if (view != null) {
                throwable.printStackTrace();
                view.onWithdrawError(throwable.getMessage());
            }
        }));
    }

    @Override
    public void bindWeChat() {
        Activity activity = BaseApplication.getInstance().getActivity();
        UMShareAPI.get(AppHolder.getApplication()).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new WithdrawWxAuthListener(this));
    }
}
