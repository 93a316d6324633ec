/*
 * Routes a tapped push notification by its "page" extra: handleNotification checks the stored
 * login state first, then opens the withdraw history web page, or requests the card page before
 * starting the app, and otherwise just starts the app through launchApp, which tags the launch
 * with a push origin.
 */
package com.ralrobex.lib_um;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ralrobex.lib_common.route.RouteNavigator;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.beltevio_api.a.WebUrls;
import com.provider.lib_provider.login.LoginInfoProvider;
import com.provider.lib_provider.main.MainProvider;

import java.util.Map;

public class PushRouter {

    private static final String PAGE_CARD = "card";
    private static final String PAGE_WITHDRAW_RECORD = "withdraw_record";//提现记录

    /**
     * 处理通知
     */
    public static void handleNotification(Context context, Map<String, String> extMap) {
        // 用户未登录 启动app
        // 用户手机号已解绑 启动app
        LoginInfoProvider logininfoservice = (LoginInfoProvider) RouteNavigator.getRouteObject("/login/logininfoservice");
        // A null map does nothing at all, not even a launch.
        if (extMap != null) {
            String uid = logininfoservice.getUid();
            String auto = logininfoservice.getAuto();
            String phone = logininfoservice.getPhone();
            // Any one of these conditions skips page routing entirely, so "page" is never read.
            if ("1".equals(auto) || TextUtils.isEmpty(uid) || TextUtils.isEmpty(phone)) {
                PushRouter.launchApp(context);
                return;
            }
            String page = extMap.get("page");
            if (PAGE_WITHDRAW_RECORD.equals(page)) {
                RouteNavigator.navigateToWebView(WebUrls.getWithdrawUrl(), "history", "push");
                return;
            }

            // The card page is requested before the launch below; any other page value only
            // launches the app.
            if (PAGE_CARD.equals(page)) {
                MainProvider mainProvider = ServiceLocator.getMainProvider();
                if (mainProvider != null) {
                    mainProvider.toCardPage();
                }
            }
            PushRouter.launchApp(context);
        }
    }

    /**
     * 启动App
     */
    public static void launchApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.setPackage(null);
        // Needed when the context is not an Activity, since starting an activity from such a
        // context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("rurl", "push");//记录是从推送栏打开的
        context.startActivity(intent);
        LogUtil.debug(" ---- 启动应用");
    }

}
