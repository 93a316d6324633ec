package com.ralrobex.module_main.mvp.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.module_main.mvp.contract.WithdrawContract;
import com.ralrobex.beltevio_api.net.ApiHelper;

public class WithdrawPresenter extends BasePresenter<WithdrawContract.View> implements WithdrawContract.Presenter {

    @Override
    public void cashOutList() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().cashOutList(), cashOutListBean -> {
            if (view != null) {
                view.onCashOutList(cashOutListBean);
            }
        }, throwable -> {
            if (view != null) {
                view.showWithdrawError(throwable.getMessage());
            }
        }));
    }

    @Override
    public void submitWithdraw() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().newWithdraw(), bean -> {
            if (view != null) {
                view.onWithdrawDone();
            }
        }, throwable -> {
            if (view != null) {
                view.showMessage(throwable.getMessage());
            }
        }));
    }

    @Override
    public void withdrawStatus() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().withdrawStatus(), withdrawStatusBean -> {
            if (view != null) {
                view.onWithdrawStatus(withdrawStatusBean);
            }
        }, throwable -> {
            if (view != null) {
                view.showLoadingError(throwable.getMessage());
            }
        }));
    }
}
