/*
 * Loads the luck-draw index and performs exchanges. A type of "1" goes straight to bonus2Cash, and
 * any other type first needs WeChat. If the app is missing, the view gets an error. Otherwise
 * authorization starts, and BonusWechatAuthListener binds the account and then calls
 * requestBonus2Cash back.
 */
package com.dalsanex.module_luck_draw.presenter;

import android.app.Activity;

import com.ralrobex.lib_base.base.BaseApplication;
import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_common.util.AppHolder;
import com.ralrobex.lib_um.share.ShareHelper;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.ralrobex.beltevio_api.net.exception.ApiException;
import com.dalsanex.module_luck_draw.contract.LuckDrawContract;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class LuckDrawPresenterImpl extends BasePresenter<LuckDrawContract.LuckDrawView>
        implements LuckDrawContract.LuckDrawPresenter {

    @Override
    public void requestLuckDrawIndex() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().luckDrawIndex(), (indexBean) -> {
            if (view != null) {
                view.showLuckDrawIndex(indexBean);
            }
        }, (e) -> {
            if (view != null) {
                view.showIndexError(e);
            }
        }));
    }

    /**
     * Package-private so BonusWechatAuthListener can resume the exchange once binding succeeds.
     */
    final void requestBonus2Cash(int itemId, String bonus) {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().bonus2Cash(ApiHelper.getText(new ExchangeParams(this, itemId, bonus))),
                (bean) -> {
                    if (view != null) {
                        view.showBonus2CashResult(bean);
                    }
                },
                (error) -> {
                    if (view != null) {
                        // The stack trace is printed only while a view is attached.
                        error.printStackTrace();
                        view.showExchangeError(error);
                    }
                }));
    }

    @Override
    public void exchange(String type, int itemId, String bonus) {
        // Because the comparison starts from the literal, a null type takes the WeChat branch.
        if ("1".equals(type)) {
            requestBonus2Cash(itemId, bonus);
        } else {
            Activity activity = BaseApplication.getInstance().getActivity();
            if (!ShareHelper.isInstalled(activity, SHARE_MEDIA.WEIXIN)) {
                if (view != null) {
                    // Reports the missing app as an ApiException with code 404 and a message
                    // asking the user to install WeChat and retry; no authorization is attempted.
                    view.showExchangeError(new ApiException(404, "请安装微信APP后重试"));
                }
                return;
            }
            UMShareAPI api = UMShareAPI.get(AppHolder.getApplication());
            api.getPlatformInfo(activity,
                    SHARE_MEDIA.WEIXIN,
                    new BonusWechatAuthListener(this, itemId, bonus));
        }
    }
}
