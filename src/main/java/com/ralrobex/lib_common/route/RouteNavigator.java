/*
 * Wraps ARouter so callers open screens by route path. Each method builds a Postcard for a fixed
 * path and attaches the return page under the rurl key, plus any screen-specific extras. It then
 * either navigates, returns a routed object (a fragment or a service), or turns the route into an
 * Intent. getRouteObject is the lookup ServiceLocator uses for every provider. The create*Intent
 * methods go through createActivityIntent, which resolves the route immediately and yields null
 * when ARouter cannot find it, so their callers must handle null.
 */
package com.ralrobex.lib_common.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrobex.lib_common.data.AppSourceTracker;
import com.provider.lib_provider.stat.StatProvider;

/**
 * 页面路由
 */

public class RouteNavigator {

    /**
     * Extra key for the return page, written by almost every method here. navigateToGoodsDetail
     * and navigateToOrderList use the literal "rurl", which has the same value.
     */
    protected static final String RETURN_URL_KEY = "rurl";

    public static final String TAB_HISTORY = "history";

    public static final String TAB_STORE = "store";

    public static final String TAB_RANK = "rank";


    /**
     * 跳转到登录页
     *
     * @param rurl 返回页面
     */
    public static void navigateToLogin(String rurl, boolean isNewDevice, boolean isNewTask) {
        // isNewDevice is always sent as an extra. Only isNewTask adds NEW_TASK|CLEAR_TASK, which
        // starts login in a fresh task and discards the existing back stack.
        Postcard postcard = ARouter.getInstance().build("/user/login_activity").withString(RETURN_URL_KEY, rurl).withBoolean("isNewDevice", isNewDevice);
        if (isNewTask) {
            postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        postcard.navigation();

    }
    /**
     * 跳转到绑定微信页
     *
     * @param rurl 返回页面
     */
    public static void navigateToBindWechat(String rurl) {
        ARouter.getInstance().build("/user/bind_wechat_activity").withString(RETURN_URL_KEY, rurl).navigation();
    }

    /**
     * 新设备端登录标记
     */
    public static void navigateToLoginDevice(String rurl, boolean isNewDevice) {
        // Opens the same login screen as navigateToLogin, but never clears the task.
        navigateToLogin(rurl, isNewDevice, false);
    }

    /**
     * 打开启动页，无切换动画
     *
     * @param rurl 返回页面
     */
    public static void navigateToSplashOnly(String rurl, boolean onlyShow) {
        // withTransition(0, 0) passes no animation resources, so the splash opens without enter or
        // exit animation. onlyShow is passed through unchanged.
        ARouter.getInstance().build("/main/splash_activity")
                .withString(RETURN_URL_KEY, rurl)
                .withBoolean("onlyShow", onlyShow)
                .withTransition(0, 0)
                .navigation();
    }


    public static void navigateToFullActivity(String rurl, String sceneId) {
        ARouter.getInstance().build("/main/activity_only_full")
                .withString(RETURN_URL_KEY, rurl)
                .withString("sceneId", sceneId)
                .navigation();
    }


    /**
     * 跳转到淘宝客商品搜索页面
     *
     * @param rurl 返回页面
     */
    public static void navigateToGoodsSearch(String rurl) {
        ARouter.getInstance().build("/tbks/activity_goods_search").withString(RETURN_URL_KEY, rurl).navigation();
    }


    public static void navigateToLoginSimple(String rurl) {
        // Plain login: not a new device and no task reset.
        navigateToLogin(rurl, false, false);
    }

    /**
     * 新增设备启动
     */
    public static void navigateToMainAsNewDevice(String rurl) {
        // The source is recorded before the navigation call, so it is already set when that call
        // is made. The stat callback runs only after navigating.
        AppSourceTracker.getInstance().setSource("new_devices");
        ARouter.getInstance().build("/main/main_activity").withString(RETURN_URL_KEY, rurl).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
        // The null check skips the callback when no StatProvider comes back from the route.
        StatProvider statProvider = ServiceLocator.getStatProvider();
        if (statProvider != null) {
            statProvider.onNewDeviceStart();
        }
    }

    /**
     * 跳转到启动页，并清空任务栈
     */
    public static void navigateToSplashClearTask(String rurl) {
        // NEW_TASK|CLEAR_TASK leaves the splash screen as the only activity in the task.
        // AppStatus.restartToSplash calls this with an empty rurl.
        ARouter.getInstance().build("/main/splash_activity").withString(RETURN_URL_KEY, rurl).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
    }

    /**
     * 跳转到淘宝客订单查询页面
     *
     * @param rurl 返回页面
     */
    public static void navigateToOrderQuery(String rurl) {
        ARouter.getInstance().build("/tbks/activity_query_order").withString(RETURN_URL_KEY, rurl).navigation();
    }

    /**
     * 跳转到设置页面
     *
     * @param rurl 返回页面
     */
    public static void navigateToSettings(String rurl) {
        ARouter.getInstance().build("/base/setting_activity").withString(RETURN_URL_KEY, rurl).navigation();
    }

    /**
     * 跳转到转盘页面
     *
     * @param rurl 返回页面
     */
    public static void navigateToTurntable(String rurl) {
        // inTab is fixed to false here, whereas createTurntableFragment lets the caller choose it.
        ARouter.getInstance().build("/turntable/activity_turntable").withString(RETURN_URL_KEY, rurl).withBoolean("inTab", false).navigation();
    }

    /**
     * 跳转到用户信息页面
     *
     * @param rurl 返回页面
     */
    public static void navigateToUserInfo(String rurl) {
        ARouter.getInstance().build("/user/user_info").withString(RETURN_URL_KEY, rurl).navigation();
    }


    /**
     * 跳转到福利页
     *
     * @param rurl 返回页面
     */
    public static void navigateToWelfare(String rurl) {
        // Same fixed inTab=false pattern as navigateToTurntable; createWelfareFragment lets the
        // caller choose the value.
        ARouter.getInstance().build("/welfare/activity_welfare").withString(RETURN_URL_KEY, rurl).withBoolean("inTab", false).navigation();
    }


    /**
     * 跳转到福利中心
     *
     * @param rurl 返回页面
     */
    public static void navigateToWelfareCenter(String rurl) {
        ARouter.getInstance().build("/step/activity_welfare_center").withString(RETURN_URL_KEY, rurl).navigation();
    }


    /**
     * 打开WiFi加速页面
     *
     * @param rurl 返回页面
     */
    public static void navigateToWifiEnhance(String rurl) {
        ARouter.getInstance().build("/wifi/activity_wifi_enhance")
                .withString(RETURN_URL_KEY, rurl).navigation();
    }

    /**
     * 打开WiFi测速页面
     *
     * @param rurl 返回页面
     */
    public static void navigateToWifiTest(String rurl) {
        ARouter.getInstance().build("/wifi/activity_wifi_test")
                .withString(RETURN_URL_KEY, rurl).navigation();
    }

    /**
     * 跳转到提现页
     *
     * @param rurl 返回页面
     */
    public static void navigateToWithdraw(String rurl) {
        ARouter.getInstance().build("/wallet/activity_withdraw").withString(RETURN_URL_KEY, rurl).navigation();
    }

    /**
     * 跳转到选择性别页面
     *
     * @param rurl 返回页面
     */
    public static void navigateToChooseGender(String rurl) {
        ARouter.getInstance().build("/tbks/activity_choose_gender").withString(RETURN_URL_KEY, rurl).navigation();
    }


    public static void navigateToFullProgress(String rurl, String sceneId) {
        ARouter.getInstance().build("/wallet/dialog_activity_full_progress")
                .withString(RETURN_URL_KEY, rurl)
                .withString("sceneId", sceneId)
                .navigation();
    }


    /**
     * 跳转到商品搜索结果页面
     *
     * @param rurl 返回页面
     */
    public static void navigateToGoodsSearchResult(String rurl, String keyword) {
        ARouter.getInstance().build("/tbks/activity_goods_search_result").withString(RETURN_URL_KEY, rurl).withString("keyword", keyword).navigation();
    }

    /**
     * 0元购页面
     */
    public static void navigateToFreePurchase(String rurl) {
        ARouter.getInstance().build("/tbks/activity_free_purchase").withString(RETURN_URL_KEY, rurl).navigation();
    }

    /**
     * 打开热启动页面
     */
    public static void navigateToHotRestartSplash(String rurl, String sceneId) {
        ARouter.getInstance().build("/main/hot_restart_splash_activity").withString(RETURN_URL_KEY, rurl).withString("sceneId", sceneId).navigation();
    }

    /**
     * 跳转到短信验证页
     */
    public static void navigateToVerifyCode(Activity activity, int code, String phoneNum,
                                            boolean isLogin, String rurl) {
        // navigation(activity, code) starts the screen for a result, so code comes back to that
        // activity's onActivityResult. All extras must be chained before this final call.
        ARouter.getInstance().build("/user/verify_code_activity").withString("phone", phoneNum).withBoolean("isLogin", isLogin).
                withString(RETURN_URL_KEY, rurl).navigation(activity, code);
    }

    /**
     * Returns null when the route cannot be resolved. Otherwise it returns an explicit Intent for
     * the status dialog with rurl attached, which the caller is responsible for starting.
     */
    public static Intent createWifiStatusIntent(Context base, String rurl) {
        Intent intent = createActivityIntent(base, "/wifi/dialog_activity_wifi_status");
        if (null == intent) {
            return null;
        }

        intent.putExtra(RETURN_URL_KEY, rurl);
        return intent;
    }

    /**
     * 打开WebView页面
     *
     * @param url  页面地址
     * @param path 路径
     */
    public static void navigateToWebView(String url, String path, String rurl) {
        // FLAG_ACTIVITY_NEW_TASK allows this to start from a non-Activity context. The for-result
        // variant below drops the flag and passes a request code instead.
        ARouter.getInstance().build("/base/webview_activity")
                .withString("url", url)
                .withString("path", path)
                .withString(RETURN_URL_KEY, rurl)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }


    /**
     * 跳转到意见反馈页面
     *
     * @param rurl 返回页面
     */
    public static void navigateToFeedback(String rurl) {
        ARouter.getInstance().build("/base/activity_feedback").withString(RETURN_URL_KEY, rurl).navigation();
    }

    /**
     * 跳转到刮刮卡页面
     */
    public static void navigateToScratchCard(Activity activity, int code, String sceneId, String rurl, String sceneType,boolean needLogin) {
        // sceneType "1" selects the variant-3 screen. Anything else, including null, keeps variant
        // 2; null is safe because the literal is the receiver of equals.
        String path = "/welfare/scratch_card2";
        if ("1".equals(sceneType)) {
            path = "/welfare/scratch_card3";
        }
        // sceneId is sent under the cardId key. ScratchCardCallback only logs when the screen is
        // reached.
        ARouter.getInstance().build(path)
                .withString("cardId", sceneId)
                .withString(RETURN_URL_KEY, rurl)
                .withBoolean("needLogin", needLogin)
                .navigation(activity, code, new ScratchCardCallback());
    }

    /**
     * 打开福利fragment
     */
    public static Fragment createWelfareFragment(String rurl, boolean isInTab) {

        // For a fragment route, navigation() returns a new fragment instance instead of starting
        // anything. The Bundle carries rurl and inTab into it. The cast throws a
        // ClassCastException if the path maps to something that is not a Fragment.
        Bundle bundle = new Bundle();
        bundle.putString(RETURN_URL_KEY, rurl);
        bundle.putBoolean("inTab", isInTab);
        return (Fragment) ARouter.getInstance().build("/welfare/fragment_welfare").with(bundle).navigation();
    }

    /**
     * 跳转到刮刮卡引导页面
     */
    public static void navigateToGuideScratch(int count, int fullOpenCardNum, String rurl, String sceneType) {
        // Same "1" rule as navigateToScratchCard. count is sent as money and fullOpenCardNum as
        // reward.
        String path = "/welfare/guide_scratch_activity2";
        if ("1".equals(sceneType)) {
            path = "/welfare/guide_scratch_activity3";
        }
        ARouter.getInstance().build(path)
                .withInt("money", count)
                .withInt("reward", fullOpenCardNum)
                .withString(RETURN_URL_KEY, rurl)
                .navigation();
    }


    public static Intent createSplashIntent(Context context, String rurl) {
        // Same null-on-unresolved contract as createActivityIntent.
        Intent intent = createActivityIntent(context, "/main/splash_activity");
        if (intent == null) {
            return null;
        }
        intent.putExtra(RETURN_URL_KEY, rurl);
        return intent;
    }

    public static <T> T getRouteObject(String url) {
        // Unchecked cast: because of type erasure, a wrong type surfaces as a ClassCastException
        // where the caller assigns or casts the result, not here.
        return (T) ARouter.getInstance().build(url).navigation();
    }


    public static void navigateToHealthTips(String Key, int type, String rurl) {
        // The Key argument is sent as the title extra.
        ARouter.getInstance().build("/step/activity_health_tips")
                .withString("title", Key)
                .withInt("type", type)
                .withString(RETURN_URL_KEY, rurl)
                .navigation();
    }

    /**
     * 打开WebView页面并等待结果
     *
     * @param url  页面地址
     * @param path 路径
     */
    public static void navigateToWebViewForResult(Activity activity, String url, int code, String path, String rurl) {
        // The request code is sent both as the code extra and as the for-result request code. The
        // opened screen therefore sees the same number the caller gets back.
        ARouter.getInstance().build("/base/webview_activity")
                .withString("url", url)
                .withString("path", path)
                .withString(RETURN_URL_KEY, rurl)
                .withInt("code", code)
                .navigation(activity, code);
    }

    /**
     * 跳转到商品详情页面
     *
     * @param rurl    返回页面
     * @param goodsId 商品ID
     */
    public static void navigateToGoodsDetail(String rurl, String goodsId, String fresher) {
        ARouter.getInstance().build("/tbks/activity_goods_detail")
                .withString("rurl", rurl)
                .withString("goodsId", goodsId)
                .withString("fresher", fresher)
                .navigation();
    }

    /**
     * 跳转到订单列表页
     */
    public static void navigateToOrderList(int android, String url) {
        // The int parameter named android becomes the index extra; url is the return page.
        ARouter.getInstance().build("/tbks/activity_order_list")
                .withString("rurl", url)
                .withInt("index", android)
                .navigation();
    }

    /**
     * Arguments map crosswise: title goes to storeId, title1 to cateId, id to title, and id1 to
     * slotId. Callers must pass them in exactly that order.
     */
    public static void navigateToNavigation(String rurl, String title, String title1, String id, String id1) {
        ARouter.getInstance().build("/tbks/activity_navigation")
                .withString(RETURN_URL_KEY, rurl)
                .withString("storeId", title)
                .withString("cateId", title1)
                .withString("title", id)
                .withString("slotId", id1)
                .navigation();
    }

    public static Fragment createTurntableFragment(String rurl, boolean isInTab) {
        Bundle bundle = new Bundle();
        bundle.putString(RETURN_URL_KEY, rurl);
        bundle.putBoolean("inTab", isInTab);
        // Same fragment-by-route pattern as createWelfareFragment, using the turntable fragment
        // path.
        return (Fragment) ARouter.getInstance().build("/turntable/fragment_turntable").with(bundle).navigation();

    }

    /**
     * 新人提现：提交后进入加载页查询结果
     */
    public static void toWithdrawHome(String rurl) {
        // Each of these four withdraw helpers is a plain navigateToPath call with its own fixed
        // path and no flags. The main-screen one therefore does not clear the task, unlike
        // navigateToMainAsNewDevice.
        navigateToPath(rurl, "/main/loading_splash_activity");
    }

    /** 新人提现成功 */
    public static void toWithdrawSuccess(String rurl) {
        navigateToPath(rurl, "/main/new_withdraw_result_activity");
    }

    /** 新人提现失败 */
    public static void toWithdrawFailed(String rurl) {
        navigateToPath(rurl, "/main/new_withdraw_result_activity2");
    }

    /** 新人提现结束：回到首页 */
    public static void toWithdrawResult(String rurl) {
        navigateToPath(rurl, "/main/main_activity");
    }

    public static void navigateToPath(String rurl, String path) {
        // Generic builder for any path: only the return page is attached, with no flags and no
        // other extras.
        ARouter.getInstance().build(path).withString(RETURN_URL_KEY, rurl).navigation();
    }

    public static Intent createWebViewIntent(Context context, String url, String path, String rurl) {
        Intent intent = createActivityIntent(context, "/base/webview_activity");
        if (null == intent) {
            return null;
        }

        // Same keys as navigateToWebView, but without NEW_TASK; the caller decides how to start
        // the Intent.
        intent.putExtra("url", url);
        intent.putExtra("path", path);
        intent.putExtra(RETURN_URL_KEY, rurl);
        return intent;
    }

    /**
     * 使用组件化页面路由创建相关Activity Intent，路由无法解析时返回null
     */
    public static Intent createActivityIntent(Context context, String path) {
        // LogisticsCenter.completion fills in the destination class for the path and throws when
        // the route is unknown. Catching that exception turns an unregistered path into null
        // instead of a crash.
        Postcard postcard = ARouter.getInstance().build(path);
        try {
            LogisticsCenter.completion(postcard);
        } catch (Exception e) {
            return null;
        }

        // An explicit Intent to the resolved activity class. The create*Intent callers add their
        // own extras to it afterwards.
        return new Intent(context, postcard.getDestination());
    }
}
