/*
 * Handles the WeChat authorization result for the wallet screen. On completion it reads the
 * profile fields from the returned map and posts them to the wBind endpoint. On success it shows a
 * toast, notifies the ad provider and reloads wallet data through the presenter. Cancel and error
 * only defer to the adapter.
 */
package com.beltevio.module_wallet.presenter;

import com.ralrobex.lib_common.listener.AuthListenerAdapter;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class WalletWxAuthListener extends AuthListenerAdapter {
    final WalletPresenter presenter;

    WalletWxAuthListener(WalletPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        super.onCancel(share_media, i);
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        super.onComplete(share_media, i, map);

        LogUtil.debug("授权成功" + map.keySet());
        // Map.get returns null for any missing key, and those nulls are carried into the bind
        // parameters unchanged.
        String unionId = map.get("uid");
        String avatar = map.get("iconurl");
        String accessToken = map.get("accessToken");
        String nickname = map.get("name");
        String openId = map.get("openid");

        // Unlike the presenter's own requests, this subscription is not passed to addDisposable.
        ApiHelper.toSubscribe(ApiHelper.getRequest().wBind(ApiHelper.getText(
                new WalletWxBindParams(this, accessToken, unionId, nickname, avatar, openId))), baseBean -> {
            ToastUtils.showToast("绑定成功");

            ServiceLocator.getCommonAdProvider().onWechatBound();

            // After a successful bind, the refresh uses walletIndex1 rather than walletIndex.
            presenter.loadWalletIndex1();
        }, throwable -> {
            throwable.printStackTrace();
            ToastUtils.showToast(throwable.getMessage());
        });
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        super.onError(share_media, i, throwable);
    }
}
