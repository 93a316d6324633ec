/*
 * Presenter that loads the prize-center record and exchanges a bonus item for cash, passing each
 * result or error to the attached view. requestPrizeCenter sends patchBonusRecord. exchangePrize
 * either calls withdrawToCash at once, or first confirms WeChat is installed, requests WeChat
 * platform info and hands the reply to a PrizeWechatAuthListener that holds this presenter, the
 * item id and the bind state. Every subscription goes through addDisposable, and every callback
 * checks view for null, since the view may be gone when the response arrives.
 */
package com.dalsanex.module_luck_draw.presenter;

import android.app.Activity;

import com.ralrobex.lib_base.base.BaseApplication;
import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_common.util.AppHolder;
import com.ralrobex.lib_um.share.ShareHelper;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.ralrobex.beltevio_api.net.exception.ApiException;
import com.dalsanex.module_luck_draw.contract.PrizeCenterContract;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class BonusWithdrawPresenterImpl extends BasePresenter<PrizeCenterContract.PrizeCenterView>
        implements PrizeCenterContract.PrizeCenterPresenter {
    @Override
    public void requestPrizeCenter() {
        addDisposable( ApiHelper.toSubscribe(ApiHelper.getRequest().patchBonusRecord(),
                prizeCenterBean -> {
                    if (null != view) {
                        view.showPrizeCenter(prizeCenterBean);
                    }
                },e->{
                    if (null != view) {
                        view.showPrizeCenterError(e);
                    }
                }));
    }

    /**
     * Package-private so other classes in this package can start the exchange; the request body is
     * a PrizeExchangeParams (item id, bind state) turned into text by ApiHelper.getText.
     */
    final void withdrawToCash(int itemId, String bindStats) {

        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().bonus2Cash(ApiHelper.getText(new PrizeExchangeParams(this,itemId,bindStats))),
                bonus2CashResultBean -> {
                    if (null != view) {
                        view.showBonus2CashResult(bonus2CashResultBean);
                    }
                }, e -> {
                    if (null != view) {
                        // The stack trace is printed only while a view is attached; with no view
                        // the error is dropped silently.
                        e.printStackTrace();
                        view.showExchangeError(e);
                    }
                }));
    }

    @Override
    public void exchangePrize(String type, int itemId, String bindStats) {
        // type "1" exchanges directly, any other type asks for WeChat authorization first
        if ("1".equals(type)) {
            withdrawToCash(itemId,bindStats);
            return;
        }
        // The current activity is needed both for the installation check and as the host of the
        // WeChat request.
        Activity currentActivity = BaseApplication.getInstance().getActivity();
        if (!ShareHelper.isInstalled(currentActivity, SHARE_MEDIA.WEIXIN)) {
            if (null != view) {
                // Uses the same error path as a failed exchange: an ApiException with code 404 and
                // a message asking the user to install WeChat.
                view.showExchangeError(new ApiException(404,"请安装微信APP后重试"));
            }
            return;
        }
        UMShareAPI.get(AppHolder.getApplication())
                .getPlatformInfo(currentActivity, SHARE_MEDIA.WEIXIN,
                        new PrizeWechatAuthListener(this, itemId, bindStats));
    }
}
