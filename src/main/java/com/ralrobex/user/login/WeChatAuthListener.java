/*
 * Receives the result of the WeChat authorization started by WeChatLoginImpl and turns a success
 * into an account-bind request. On completion it takes uid, iconurl, accessToken, name and openid
 * from the returned map and posts them as WeChatBindBody. A successful bind sets the bind state
 * and reports login success to the presenter's view. Cancellation and authorization errors reach
 * the view as localized messages.
 */
package com.ralrobex.user.login;

import com.ralrobex.lib_common.listener.SimpleAuthListener;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.AppHolder;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.user.R;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class WeChatAuthListener extends SimpleAuthListener {
    final WeChatLoginImpl presenter;

    WeChatAuthListener(WeChatLoginImpl weChatLogin) {
        this.presenter = weChatLogin;
    }


    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        super.onCancel(share_media, i);
        // Authorization returns asynchronously, so each callback checks that the presenter still
        // has a view before using it.
        if (presenter.view != null) {
            presenter.view.onLoginError(AppHolder.getApplication().getString(R.string.cancelled_authorization));
        }
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        super.onComplete(share_media, i, map);
        // 授权结果中含有 accessToken，只记录字段名
        LogUtil.debug("授权成功" + map.keySet());
        // The map's uid entry is sent as the union id.
        final String unionId = map.get("uid"), avatar = map.get("iconurl"), accessToken = map.get("accessToken"), nickname = map.get("name");

        final String openId = map.get("openid");
        final WeChatBindBody body = new WeChatBindBody(this, accessToken, unionId, nickname, avatar, openId);

        // The bind request runs on its own subscription, which is not registered with the
        // presenter. On success it shows a toast and sets the third-party bind state to "0" before
        // notifying the view.
        ApiHelper.toSubscribe(ApiHelper.getRequest().wBind(ApiHelper.getText(body)), netBean -> {
            ToastUtils.showToast("绑定成功");
            ServiceLocator.getLoginInfoProvider().setThirdBindState("0");
            if (presenter.view != null) {
                presenter.view.onLoginSuccess();
            }
        }, e -> {
            e.printStackTrace();
            if (presenter.view != null) {
                presenter.view.onLoginError(e.getMessage());
            }
        });
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        super.onError(share_media, i, throwable);
        if (presenter.view != null) {
            // The localized prefix is joined directly to the Throwable's message.
            presenter.view.onLoginError(AppHolder.getApplication().getString(R.string.failed_authorization) + throwable.getMessage());
        }
    }
}
