/*
 * Looks up module services by ARouter path. Each getter passes a fixed path to
 * RouteNavigator.getRouteObject and casts the result to that provider's type. This class caches
 * nothing, so every call goes back to ARouter. The path and the type must match the route
 * registered by the providing module; a mismatch shows up as a ClassCastException at the getter's
 * cast. If a route yields null, the getter returns null, which is why navigateToMainAsNewDevice
 * checks the stat provider before using it.
 */
package com.ralrobex.lib_common.route;

import com.provider.lib_provider.base.BaseProvider;
import com.provider.lib_provider.calendar_reminder.ICalendarProvider;
import com.provider.lib_provider.common_ad.ICommonAdProvider;
import com.provider.lib_provider.getui.IGetuiProvider;
import com.provider.lib_provider.jiguang.IJPushProvider;
import com.provider.lib_provider.login.IConstProvider;
import com.provider.lib_provider.login.LoginInfoProvider;
import com.provider.lib_provider.magnifier.IMagnifierProvider;
import com.provider.lib_provider.main.IMain2Provider;
import com.provider.lib_provider.main.MainProvider;
import com.provider.lib_provider.oaid.IOAIDProvider;
import com.provider.lib_provider.push.PushProvider;
import com.provider.lib_provider.rangers_app_log.IRangersAppLogProvider;
import com.provider.lib_provider.report.ReportServiceProvider;
import com.provider.lib_provider.stat.StatProvider;
import com.provider.lib_provider.step.IStepProvider;
import com.provider.lib_provider.tbk.ITbkProvider;
import com.provider.lib_provider.tts_bd.ITtsProvider;
import com.provider.lib_provider.user.IThirdLoginProvider;
import com.provider.lib_provider.user.IUserInfoProvider;
import com.provider.lib_provider.wallet.IWalletProvider;
import com.provider.lib_provider.wifi.IWifiProvider;

/**
 * 服务定位器
 */

public class ServiceLocator {

    /**
     * 基础模块
     * @return 服务
     */
    public static BaseProvider getBaseProvider() {
        // A route bound to an unrelated type fails at this cast with a ClassCastException, not
        // inside getRouteObject.
        return (BaseProvider) RouteNavigator.getRouteObject("/base/baseservice");
    }
    /**
     * 日历提醒
     * @return 服务
     */
    public static ICalendarProvider getCalendarProvider() {
        // Same lookup pattern as the other getters; only the path and target type differ.
        return (ICalendarProvider) RouteNavigator.getRouteObject("/calendar/calendar_provider");
    }
    /**
     * 公共广告
     * @return 服务
     */
    public static ICommonAdProvider getCommonAdProvider() {
        // The path is /common_ad/provider; the result must implement ICommonAdProvider.
        return (ICommonAdProvider) RouteNavigator.getRouteObject("/common_ad/provider");
    }
    /**
     * 常量
     * @return 服务
     */
    public static IConstProvider getConstProvider() {
        // Returns IConstProvider, a type imported from the login package, even though the path is
        // /const/provider.
        return (IConstProvider) RouteNavigator.getRouteObject("/const/provider");
    }
    /**
     * 个推
     * @return 服务
     */
    public static IGetuiProvider getGetuiProvider() {
        return (IGetuiProvider) RouteNavigator.getRouteObject("/getui/getui_provider");
    }
    /**
     * 极光
     * @return 服务
     */
    public static IJPushProvider getJPushProvider() {
        return (IJPushProvider) RouteNavigator.getRouteObject("/jiguang/jpush_provider");
    }
    /**
     * 登录
     * @return 服务
     */
    public static LoginInfoProvider getLoginInfoProvider() {
        return (LoginInfoProvider) RouteNavigator.getRouteObject("/login/logininfoservice");
    }
    /**
     * 放大镜
     * @return 服务
     */
    public static IMagnifierProvider getMagnifierProvider() {
        return (IMagnifierProvider) RouteNavigator.getRouteObject("/magnifier/provider");
    }
    /**
     * 主模块
     * @return 服务
     */
    public static IMain2Provider getMain2Provider() {
        // The main module exposes two separate routes: main_provider2 resolves to IMain2Provider
        // here, and main_service resolves to MainProvider below. Swapping the paths breaks both
        // casts.
        return (IMain2Provider) RouteNavigator.getRouteObject("/main/main_provider2");
    }
    /**
     * 主模块
     * @return 服务
     */
    public static MainProvider getMainProvider() {
        return (MainProvider) RouteNavigator.getRouteObject("/main/main_service");
    }
    /**
     * OAID
     * @return 服务
     */
    public static IOAIDProvider getOaidProvider() {
        // Same lookup pattern: fixed path, explicit cast, and null passed through when nothing is
        // found.
        return (IOAIDProvider) RouteNavigator.getRouteObject("/oaid/provider");
    }
    /**
     * 友盟
     * @return 服务
     */
    public static PushProvider getPushProvider() {
        // The path segment is um while the type is PushProvider; only the path decides which
        // service comes back.
        return (PushProvider) RouteNavigator.getRouteObject("/um/umservice");
    }
    /**
     * 数据上报
     * @return 服务
     */
    public static IRangersAppLogProvider getRangersAppLogProvider() {
        // Distinct from getReportServiceProvider below, which has its own path and type.
        return (IRangersAppLogProvider) RouteNavigator.getRouteObject("/rangers_app_log/provider");
    }
    /**
     * 上报
     * @return 服务
     */
    public static ReportServiceProvider getReportServiceProvider() {
        // The report service path is /report/reportservice, not the rangers_app_log path above.
        return (ReportServiceProvider) RouteNavigator.getRouteObject("/report/reportservice");
    }
    /**
     * 统计
     * @return 服务
     */
    public static StatProvider getStatProvider() {
        // RouteNavigator.navigateToMainAsNewDevice calls this and skips its stat callback when
        // null is returned.
        return (StatProvider) RouteNavigator.getRouteObject("/stat/statservice");
    }
    /**
     * 运动健康相关
     * @return 服务
     */
    public static IStepProvider getStepProvider() {
        // The step provider shares the /step prefix with the welfare center and health tips
        // screens in RouteNavigator.
        return (IStepProvider) RouteNavigator.getRouteObject("/step/step_provider");
    }
    /**
     * 淘宝客
     * @return 服务
     */
    public static ITbkProvider getTbkProvider() {
        // The path sits under /tbks, the same prefix as the goods, order and navigation screens in
        // RouteNavigator.
        return (ITbkProvider) RouteNavigator.getRouteObject("/tbks/provider");
    }
    /**
     * 三方登录
     * @return 服务
     */
    public static IThirdLoginProvider getThirdLoginProvider() {
        // Both user services live under /user but are different routes with different types:
        // third_login_service here and user_service in getUserInfoProvider.
        return (IThirdLoginProvider) RouteNavigator.getRouteObject("/user/third_login_service");
    }
    /**
     * 语音朗读
     * @return 服务
     */
    public static ITtsProvider getTtsProvider() {
        // The text-to-speech provider route is /tts/provider, resolved fresh on each call like
        // every getter here.
        return (ITtsProvider) RouteNavigator.getRouteObject("/tts/provider");
    }
    /**
     * 用户
     * @return 服务
     */
    public static IUserInfoProvider getUserInfoProvider() {
        return (IUserInfoProvider) RouteNavigator.getRouteObject("/user/user_service");
    }
    /**
     * 钱包
     * @return 服务
     */
    public static IWalletProvider getWalletProvider() {
        // The wallet provider shares the /wallet prefix with the withdraw and full-progress
        // screens in RouteNavigator.
        return (IWalletProvider) RouteNavigator.getRouteObject("/wallet/wallet_provider");
    }
    /**
     * wifi
     * @return 服务
     */
    public static IWifiProvider getWifiProvider() {
        // The wifi provider shares the /wifi prefix with the enhance, test and status screens in
        // RouteNavigator.
        return (IWifiProvider) RouteNavigator.getRouteObject("/wifi/wifi_provider");
    }
}
