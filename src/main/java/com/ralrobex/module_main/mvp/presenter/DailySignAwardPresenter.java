/*
 * Claims the daily sign-in award. The sign type is wrapped in a single-entry map and passed
 * through ApiHelper.getText to form the request argument. The resulting bean or Throwable goes to
 * the view when view is not null.
 */
package com.ralrobex.module_main.mvp.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.module_main.mvp.contract.DailySignAwardContract;
import com.ralrobex.beltevio_api.net.ApiHelper;

public class DailySignAwardPresenter extends BasePresenter<DailySignAwardContract.View> implements DailySignAwardContract.RedoublePresenter {

    @Override
    public void dailySignAward(String signType) {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().dailySignAward(ApiHelper.getText(new SignTypeParams(this, signType))), dailySignAwardBean -> {
            if (view != null) {
                view.showDailySignAward(dailySignAwardBean);
            }
        }, throwable -> {
            if (view != null) {
                view.showDailySignAwardError(throwable);
            }
        }));
    }
}
