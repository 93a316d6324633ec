/*
 * Receives the result of the WeChat authorization started by LoginInterceptor and settles the
 * router callback it holds. Cancel and error interrupt the navigation at once. On completion it
 * maps the authorization fields into LoginBindParams and sends the bind request. If the bind
 * succeeds, it posts a wallet UI event, sets the bind state to "0" and continues the original
 * postcard; if it fails, it toasts the message and interrupts.
 */
package com.ralrobex.lib_base.interceptor;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.lib_common.listener.SimpleAuthListener;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.provider.lib_provider.login.LoginInfoProvider;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;

import java.util.Map;

class ThirdLoginAuthListener extends SimpleAuthListener {

    final LoginInterceptor interceptor;
    final InterceptorCallback callback;
    final LoginInfoProvider provider;
    final Postcard postcard;

    ThirdLoginAuthListener(LoginInterceptor interceptor, InterceptorCallback callback, LoginInfoProvider provider, Postcard postcard) {
        this.interceptor = interceptor;
        this.callback = callback;
        this.provider = provider;
        this.postcard = postcard;
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        super.onCancel(share_media, i);

        callback.onInterrupt(new RuntimeException("取消授权"));
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        super.onComplete(share_media, i, map);

        LogUtil.debug("授权成功");
        // The "uid" entry is what gets sent as unionId in the bind body.
        String uid = map.get("uid");
        String accessToken = map.get("accessToken");
        String nickname = map.get("name");
        // Any platform other than WeChat is sent as "2".
        String platform = share_media == SHARE_MEDIA.WEIXIN ? "1" : "2";
        String avatar = map.get("iconurl");
        String sex = map.get("gender");
        // Gender maps to "0" when empty, "1" for the male value and "2" for anything else, so "女"
        // gives "2".
        sex = TextUtils.isEmpty(sex) ? "0" : "男".equals(sex) ? "1" : "2";

        Observable observable = ApiHelper.getRequest().thirdBind(ApiHelper.getText(new LoginBindParams(this, accessToken, uid, nickname, platform, avatar, sex)));
        // These are copied into locals that the result lambdas capture.
        LoginInfoProvider provider = this.provider;
        InterceptorCallback callback = this.callback;
        Postcard postcard = this.postcard;
        ApiHelper.toSubscribe(observable, bean -> {
            RxBus.getDefault().post("translate_wallet_ui", null);
            provider.setThirdBindState("0");
            // The held navigation goes on only after the bind request succeeds.
            callback.onContinue(postcard);
        }, e -> {
            e.printStackTrace();
            ToastUtils.showToast(e.getMessage());
            callback.onInterrupt(e);
        });
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        super.onError(share_media, i, throwable);

        callback.onInterrupt(new RuntimeException("授权出错"));
    }
}
