/*
 * Drives the wallet screen: it fetches wallet data from one of two endpoints and starts WeChat
 * authorization for account binding. Both loads share the view's onWalletIndex and
 * onWalletIndexError callbacks, so the view cannot tell which endpoint answered. After
 * authorization, WalletWxAuthListener posts the binding and calls loadWalletIndex1 to refresh.
 */
package com.beltevio.module_wallet.presenter;

import android.app.Activity;

import com.ralrobex.lib_base.base.BaseApplication;
import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_common.util.AppHolder;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.beltevio.module_wallet.contract.WalletContract;

public class WalletPresenter extends BasePresenter<WalletContract.View2> implements WalletContract.Presenter {

    @Override
    public void loadWalletIndex() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().walletIndex(),
                response -> view.onWalletIndex(response),
                throwable -> view.onWalletIndexError(throwable.getMessage())));
    }
    @Override
    public void loadWalletIndex1() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().walletIndex1(),
                response -> view.onWalletIndex(response),
                throwable -> view.onWalletIndexError(throwable.getMessage())));
    }

    @Override
    public void thirdBind(String platform) {
        Activity activity = BaseApplication.getInstance().getActivity();
        UMShareAPI.get(AppHolder.getApplication()).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new WalletWxAuthListener(this));
    }
}
