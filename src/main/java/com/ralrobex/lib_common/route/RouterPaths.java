/*
 * Defines route path strings of the form /group/name for activities, fragments, dialog activities,
 * services and providers, grouped under module headers; the class holds no logic or state. The
 * first segment mostly repeats the header's module, though loginInfoService uses /login, and /user
 * appears under two separate headers. Each field is a compile-time String constant, so its literal
 * is copied into every referencing class and those classes need rebuilding after an edit. Two
 * paths differing in any character are different strings, and two fields with the same value would
 * name the same route.
 */
package com.ralrobex.lib_common.route;

/**
 * 路由path
 */
public class RouterPaths {
    /**
     * ---main 模块---
     */
    //首页
    public static final String mainActivity = "/main/main_activity";
    //开屏页面SplashActivity
    public static final String splashActivity = "/main/splash_activity";
    //仅全屏页面
    public static final String mainActivityOnlyFull = "/main/activity_only_full";
    /**
     * Hot restart splash shares /main with splashActivity but has its own path, so the two resolve
     * separately.
     */
    public static final String hotRestartSplashActivity = "/main/hot_restart_splash_activity";

    /**
     * ---user 模块---
     */
    //登录页面
    public static final String userLoginActivity = "/user/login_activity";
    //绑定微信
    public static final String userBindWechatActivity = "/user/bind_wechat_activity";
    //验证码页面
    public static final String userVerifyCodeActivity = "/user/verify_code_activity";
    //个人信息页面
    public static final String userInfo = "/user/user_info";


    /**
     * ---base 模块---
     */
    //WebView页面
    public static final String baseWebviewActivity = "/base/webview_activity";
    //设置页面
    public static final String baseSettingActivity = "/base/setting_activity";
    /**
     * Its second segment puts activity_ first, while the other base paths end in _activity.
     */
    public static final String baseActivityFeedback = "/base/activity_feedback";
    /**
     * ---welfare 模块---
     */
    //福利中心FragmentWelfare
    public static final String welfareFragment = "/welfare/fragment_welfare";
    /**
     * The welfare module has a fragment path and an activity path, told apart only by the
     * fragment_ or activity_ prefix.
     */
    public static final String welfareActivity = "/welfare/activity_welfare";
    @Deprecated
    public static final String welfareScratchCard = "/welfare/scratch_card";
    /**
     * scratch_card2 and scratch_card3 are separate strings, so each numbered variant is its own
     * route, not an alias of scratch_card.
     */
    public static final String welfareScratchCard2 = "/welfare/scratch_card2";
    public static final String welfareScratchCard3 = "/welfare/scratch_card3";
    /**
     * Deprecated as well, with the same warning-only effect on references.
     */
    @Deprecated
    public static final String welfareGuideScratchActivity = "/welfare/guide_scratch_activity";
    public static final String welfareGuideScratchActivity2 = "/welfare/guide_scratch_activity2";
    public static final String welfareGuideScratchActivity3 = "/welfare/guide_scratch_activity3";


    /**
     * ---wallet 模块---
     */
    //我的FragmentMine
    public static final String walletFragmentMine = "/wallet/fragment_mine";

    /**
     * Both paths carry a fragment_review_ prefix unlike walletFragmentMine, and the second differs
     * only by its trailing 2.
     */
    public static final String walletReviewMine = "/wallet/fragment_review_mine";
    public static final String walletReviewMine2 = "/wallet/fragment_review_mine2";
    public static final String walletWithdrawActivity = "/wallet/activity_withdraw";
    /**
     * The dialog_activity_ prefix marks this path, as with the WiFi status dialog further down.
     */
    public static final String walletDialogFullProgress = "/wallet/dialog_activity_full_progress";

    /**
     * ---step 模块---
     */
    public static final String stepWalk = "/step/fragment_walk";
    /**
     * stepWalk2 adds a trailing digit to fragment_walk; numbered families throughout this class
     * leave the first member unnumbered.
     */
    public static final String stepWalk2 = "/step/fragment_walk2";
    public static final String stepCharge = "/step/fragment_charge";
    public static final String stepWelfareCenter = "/step/activity_welfare_center";
    public static final String stepHealthTips = "/step/activity_health_tips";
    /**
     * A provider path sits among the step fragments under the same /step group.
     */
    public static final String stepProvider = "/step/step_provider";

    /**
     * The fragment_review_ step paths form numbered families: walk_goal through walk_goal7,
     * meditation through meditation3, healthy through healthy4, plus pairs for step_record and
     * walk_healthy.
     */
    public static final String stepReviewWalk = "/step/fragment_review_walk";
    public static final String stepReviewWalkGoal = "/step/fragment_review_walk_goal";
    public static final String stepReviewWalkGoal2 = "/step/fragment_review_walk_goal2";
    public static final String stepReviewWeightRecord = "/step/fragment_review_weight_record";
    public static final String stepReviewStepRecord = "/step/fragment_review_step_record";
    public static final String stepReviewStepRecord2 = "/step/fragment_review_step_record2";
    public static final String stepReviewWalkRecord = "/step/fragment_review_walk_record";
    public static final String stepReviewWalkRank = "/step/fragment_review_walk_rank";
    public static final String stepReviewHealthy = "/step/fragment_review_healthy";
    public static final String stepReviewHealthyBfr = "/step/fragment_review_healthy_bfr";
    public static final String stepReviewHealthyBmr = "/step/fragment_review_healthy_bmr";
    public static final String stepReviewMeditation = "/step/fragment_review_meditation";
    public static final String stepReviewMeditation2 = "/step/fragment_review_meditation2";
    public static final String stepReviewMeditation3 = "/step/fragment_review_meditation3";
    public static final String stepReviewWalkGoal3 = "/step/fragment_review_walk_goal3";
    public static final String stepReviewWalkCarbon = "/step/fragment_review_walk_carbon";
    public static final String stepReviewWalkCarbonCheckIn = "/step/fragment_review_walk_carbon_check_in";
    public static final String stepReviewHealthy2 = "/step/fragment_review_healthy2";
    public static final String stepReviewHealthy3 = "/step/fragment_review_healthy3";
    public static final String stepReviewHealthy4 = "/step/fragment_review_healthy4";
    public static final String stepReviewWalkCarbonTips = "/step/fragment_review_walk_carbon_tips";
    public static final String stepReviewPunchIn = "/step/fragment_review_punch_in";
    /**
     * Goals 4 to 7 continue the walk_goal numbering, which is spread over two places in this
     * class.
     */
    public static final String stepReviewWalkGoal4 = "/step/fragment_review_walk_goal4";
    public static final String stepReviewWalkGoal5 = "/step/fragment_review_walk_goal5";
    public static final String stepReviewWalkGoal6 = "/step/fragment_review_walk_goal6";
    public static final String stepReviewWalkGoal7 = "/step/fragment_review_walk_goal7";
    public static final String stepReviewWalkHealthy = "/step/fragment_review_walk_healthy";
    public static final String stepReviewWalkHealthy2 = "/step/fragment_review_walk_healthy2";

    /**
     * ---charge 模块---
     */
    public static final String chargeReviewCharge = "/charge/fragment_review_charge";
    /**
     * Charge paths use the same numbering: charge and battery up to 4, stations up to 7, tips up
     * to 3, journal and collected_stations up to 2.
     */
    public static final String chargeReviewCharge2 = "/charge/fragment_review_charge2";
    public static final String chargeReviewCharge3 = "/charge/fragment_review_charge3";
    public static final String chargeReviewCharge4 = "/charge/fragment_review_charge4";
    public static final String chargeReviewBattery = "/charge/fragment_review_battery";
    public static final String chargeReviewBattery2 = "/charge/fragment_review_battery2";
    public static final String chargeReviewBattery3 = "/charge/fragment_review_battery3";
    public static final String chargeReviewBattery4 = "/charge/fragment_review_battery4";
    public static final String chargeReviewChargeJournal = "/charge/fragment_review_charge_journal";
    public static final String chargeReviewChargeJournal2 = "/charge/fragment_review_charge_journal2";
    public static final String chargeReviewChargeRecord = "/charge/fragment_review_charge_record";
    public static final String chargeReviewChargeStations = "/charge/fragment_review_charge_stations";
    public static final String chargeReviewChargeStations2 = "/charge/fragment_review_charge_stations2";
    public static final String chargeReviewChargeStations3 = "/charge/fragment_review_charge_stations3";
    public static final String chargeReviewChargeStations4 = "/charge/fragment_review_charge_stations4";
    public static final String chargeReviewChargeStations5 = "/charge/fragment_review_charge_stations5";
    public static final String chargeReviewChargeStations6 = "/charge/fragment_review_charge_stations6";
    public static final String chargeReviewChargeStations7 = "/charge/fragment_review_charge_stations7";
    public static final String chargeReviewChargeEndurance = "/charge/fragment_review_charge_endurance";
    public static final String chargeReviewChargeTips = "/charge/fragment_review_charge_tips";
    public static final String chargeReviewChargeTips2 = "/charge/fragment_review_charge_tips2";
    public static final String chargeReviewChargeTips3 = "/charge/fragment_review_charge_tips3";
    public static final String chargeReviewChargeTimer = "/charge/fragment_review_charge_timer";
    public static final String chargeReviewCollectedStations = "/charge/fragment_review_collected_stations";
    public static final String chargeReviewCollectedStations2 = "/charge/fragment_review_collected_stations2";
    public static final String chargeReviewLocationInquiry = "/charge/fragment_review_location_inquiry";


    /**
     * ---turntable 模块---
     */
    public static final String turntableFragment = "/turntable/fragment_turntable";
    /**
     * A turntable route also exists as lockDrawReviewTurntable below; the /turntable and
     * /lock_draw groups keep them distinct.
     */
    public static final String turntableActivity = "/turntable/activity_turntable";

    /**
     * ---lock_draw 模块---
     */
    public static final String lockDrawLuckDraw = "/lock_draw/fragment_luck_draw";
    /**
     * Food and turntable each have a 2 variant, while toss_coin has a single path.
     */
    public static final String lockDrawReviewFood = "/lock_draw/fragment_review_food";
    public static final String lockDrawReviewFood2 = "/lock_draw/fragment_review_food2";
    public static final String lockDrawReviewTossCoin = "/lock_draw/fragment_review_toss_coin";
    public static final String lockDrawReviewTurntable = "/lock_draw/fragment_review_turntable";
    public static final String lockDrawReviewTurntable2 = "/lock_draw/fragment_review_turntable2";

    /**
     * ---common_ad 模块---
     */
    public static final String commonAdBdFlow = "/common_ad/fragment_bd_flow";
    /**
     * These fragments and commonAdProvider further down share the /common_ad group.
     */
    public static final String commonAdKsVideo = "/common_ad/fragment_ks_video";

    /**
     * ---picture 模块---
     */
    public static final String pictureHandlePicture = "/picture/fragment_handle_picture";
    /**
     * This and pictureHandlePicture differ only by the review_ part of the second segment.
     */
    public static final String pictureReviewHandlePicture = "/picture/fragment_review_handle_picture";
    public static final String pictureReviewTips = "/picture/fragment_review_tips";
    public static final String pictureReviewPortraitAnime = "/picture/fragment_review_portrait_anime";
    public static final String pictureReviewTrashCan = "/picture/fragment_review_trash_can";
    public static final String pictureReviewPictureTurntable = "/picture/fragment_review_picture_turntable";


    /**
     * ---用户模块---
     */
    public static final String userService = "/user/user_service";
    /**
     * 第三方登录模块
     */
    public static final String thirdLoginService = "/user/third_login_service";

    /**
     * ---签到模块---
     */
    public static final String signedService = "/signed/signed_service";

    /**
     * ---游戏模块---
     */
    public static final String gameService = "/game/game_service";

    /**
     * ---首页模块---
     */
    public static final String mainService = "/main/main_service";
    /**
     * main_provider2 shares /main with mainService; no unnumbered main_provider is declared in
     * this class.
     */
    public static final String mainProvider2 = "/main/main_provider2";

    /**
     * ---统计模块---
     */
    public static final String statService = "/stat/statservice";

    /**
     * constProvider sits outside any header, in its own /const group.
     */
    public static final String constProvider = "/const/provider";

    /**
     * ---common_ad---
     */
    public static final String commonAdProvider = "/common_ad/provider";

    public static final String oaidProvider = "/oaid/provider";
    /**
     * ---基础模块---
     */
    public static final String baseService = "/base/baseservice";

    /**
     * statService, baseService, reportService, loginInfoService and umService end in service with
     * no underscore, unlike userService or gameService.
     */
    public static final String reportService = "/report/reportservice";
    // 登录模块service
    public static final String loginInfoService = "/login/logininfoservice";
    //um模块service
    public static final String umService = "/um/umservice";
    //放大镜模块
    public static final String magnifierProvider = "/magnifier/provider";
    //新闻热点模块
    public static final String newsService = "/news/news_service";
    //个推provider
    public static final String getuiProvider = "/getui/getui_provider";
    //极光推送provider
    public static final String jpushProvider = "/jiguang/jpush_provider";
    //tts的provider
    public static final String ttsProvider = "/tts/provider";
    /**
     * Several paths end in /provider, so only their first segment keeps them apart.
     */
    public static final String rangersAppLogProvider = "/rangers_app_log/provider";

    /**
     * ---magnifier 模块---
     */
    public static final String magnifierFragment = "/magnifier/fragment_magnifier";
    /**
     * The magnifier fragments run fragment_magnifier, 2 and 3, sharing /magnifier with
     * magnifierProvider declared above.
     */
    public static final String magnifierFragment2 = "/magnifier/fragment_magnifier2";
    public static final String magnifierFragment3 = "/magnifier/fragment_magnifier3";

    public static final String magnifierInvite = "/magnifier/fragment_invite";
    public static final String magnifierFlashlight = "/magnifier/fragment_flashlight";
    public static final String magnifierImageMagnifier = "/magnifier/fragment_image_magnifier";
    public static final String magnifierFontSetting = "/magnifier/fragment_font_setting";
    public static final String magnifierTips = "/magnifier/fragment_magnifier_tips";
    // WiFi
    public static final String wifiActivityTest = "/wifi/activity_wifi_test";
    /**
     * The WiFi group uses activity_ and dialog_activity_ prefixes for its two activities and one
     * dialog activity.
     */
    public static final String wifiDialogWifiStatus = "/wifi/dialog_activity_wifi_status";
    public static final String wifiActivityEnhance = "/wifi/activity_wifi_enhance";
    public static final String wifiReviewWifi = "/wifi/fragment_review_wifi";
    /**
     * wifi_new is a separate path beside wifi, not part of a numbered family.
     */
    public static final String wifiReviewWifiNew = "/wifi/fragment_review_wifi_new";

    /**
     * Traffic runs from the unnumbered path through traffic5, five paths in all.
     */
    public static final String wifiReviewTraffic = "/wifi/fragment_review_traffic";
    public static final String wifiReviewTraffic2 = "/wifi/fragment_review_traffic2";
    public static final String wifiReviewTraffic3 = "/wifi/fragment_review_traffic3";
    public static final String wifiReviewTraffic4 = "/wifi/fragment_review_traffic4";
    public static final String wifiReviewTraffic5 = "/wifi/fragment_review_traffic5";

    /**
     * App usage runs from the unnumbered path through app_usage4, four paths in all.
     */
    public static final String wifiReviewAppUsage = "/wifi/fragment_review_app_usage";
    public static final String wifiReviewAppUsage2 = "/wifi/fragment_review_app_usage2";
    public static final String wifiReviewAppUsage3 = "/wifi/fragment_review_app_usage3";
    public static final String wifiReviewAppUsage4 = "/wifi/fragment_review_app_usage4";

    public static final String wifiReviewWifiTest = "/wifi/fragment_review_wifi_test";
    /**
     * wifiFragment and wifiFragment2 lack the review_ part that the other WiFi fragments carry.
     */
    public static final String wifiFragment = "/wifi/fragment_wifi";
    public static final String wifiFragment2 = "/wifi/fragment_wifi2";
    public static final String wifiProvider = "/wifi/wifi_provider";

    /**
     * walletProvider shares /wallet with the wallet fragments declared above.
     */
    public static final String calendarProvider = "/calendar/calendar_provider";
    public static final String walletProvider = "/wallet/wallet_provider";

    /**
     * ---tbks 模块---
     */
    public static final String tbksProvider = "/tbks/provider";
    /**
     * The tbks group has one fragment path, with the rest activity paths for search, orders,
     * detail, gender choice and navigation.
     */
    public static final String tbksFreePurchaseItem = "/tbks/fragment_free_purchase_item";
    public static final String tbksActivityGoodsSearch = "/tbks/activity_goods_search";
    /**
     * goods_search_result extends the goods_search text but as a separate string is its own route.
     */
    public static final String tbksActivityGoodsSearchResult = "/tbks/activity_goods_search_result";
    public static final String tbksActivityQueryOrder = "/tbks/activity_query_order";
    public static final String tbksActivityGoodsDetail = "/tbks/activity_goods_detail";
    public static final String tbksActivityChooseGender = "/tbks/activity_choose_gender";
    public static final String tbksActivityOrderList = "/tbks/activity_order_list";
    public static final String tbksActivityNavigation = "/tbks/activity_navigation";
    /**
     * activity_free_purchase and fragment_free_purchase_item differ, so the activity and fragment
     * routes do not clash.
     */
    public static final String tbksActivityFreePurchase = "/tbks/activity_free_purchase";

}
