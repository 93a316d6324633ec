/*
 * Router interceptor that lets each navigation through unless its path is listed in
 * whitelistPaths. For listed paths it narrows the check using the extras, then asks the login
 * provider whether a third-party bind is needed. If a bind is needed, it starts a WeChat
 * authorization through the share SDK and leaves the router callback to ThirdLoginAuthListener;
 * otherwise it continues at once.
 */
package com.ralrobex.lib_base.interceptor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.ralrobex.lib_base.base.BaseApplication;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.AppHolder;
import com.provider.lib_provider.login.LoginInfoProvider;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

@Interceptor(name = "登录拦截器", priority = 1)
public class LoginInterceptor implements IInterceptor {

    /**
     * Paths that get the bind check; any path not listed here continues untouched.
     */
    static ArrayList<String> whitelistPaths;

    static {
        whitelistPaths = new ArrayList<>();
        // 需要校验的页面
        whitelistPaths.add("/wallet/activity_withdraw");
        whitelistPaths.add("/base/webview_activity");
        whitelistPaths.add("/welfare/scratch_card2");
        whitelistPaths.add("/welfare/scratch_card3");
    }

    /**
     * Values of the webview route's "path" extra that still need the check, for example "store".
     */
    static ArrayList<String> webviewPaths;

    static {
        webviewPaths = new ArrayList<>();
        // webview跳转path
        webviewPaths.add("history");
        webviewPaths.add("store");
    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        String path = postcard.getPath();
        if (!whitelistPaths.contains(path)) {
            callback.onContinue(postcard);
            return;
        }

        if (path.equals("/base/webview_activity")) {
            // WebView部分跳转path
            Bundle extras = postcard.getExtras();
            // With no extras at all, the webview route falls through to the bind check; with
            // extras, only a path of "history" or "store" does.
            if (extras != null) {
                String pPath = extras.getString("path");
                if (!TextUtils.isEmpty(pPath) && webviewPaths.contains(pPath)) {
                    // webview特定页面需要校验
                } else {
                    callback.onContinue(postcard);
                    return;
                }
            }

        }

        if (path.equals("/welfare/scratch_card2") || path.equals("/welfare/scratch_card3")) {
            // needLogin为false时不校验
            Bundle extras = postcard.getExtras();
            // Scratch-card routes without extras are checked. With extras, needLogin defaults to
            // false, so the check runs only when it is set to true.
            if (extras != null) {
                boolean needLogin = extras.getBoolean("needLogin", false);
                if (!needLogin) {
                    callback.onContinue(postcard);
                    return;
                }
            }
        }

        LoginInfoProvider loginInfoProvider = ServiceLocator.getLoginInfoProvider();
        if (loginInfoProvider.needThirdBind()) {
            // 需要绑定时先获取微信授权信息
            Activity activity = BaseApplication.getInstance().getActivity();
            UMShareAPI umShareAPI = UMShareAPI.get(AppHolder.getApplication());
            // The router callback stays pending here until ThirdLoginAuthListener calls onContinue
            // or onInterrupt.
            umShareAPI.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new ThirdLoginAuthListener(this, callback, loginInfoProvider, postcard));
        } else {
            callback.onContinue(postcard);
        }

    }

    @Override
    public void init(Context context) {

    }
}
