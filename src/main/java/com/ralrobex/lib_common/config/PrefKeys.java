/*
 * Defines only String constants, mostly snake_case values with an sp_ prefix, each beside comments
 * that name a flag, date, counter, scene id or configuration value. Every field is public static
 * final and initialised from a literal, so it is a compile-time constant whose text is copied into
 * each class that references it; after changing a value, those classes must be recompiled or they
 * keep the old text. Changing a value also changes the key itself, so anything written under the
 * old string is not found under the new one. Naming styles are mixed (sp_ snake_case, upper case,
 * camelCase equal to the field name), and only the value counts as the key.
 */
package com.ralrobex.lib_common.config;

public class PrefKeys {
    /**
     * 同意过协议
     */
    public static final String spAuthorizedPrivacy = "sp_authorized_privacy";
    /**
     * 提现引导是否显示过
     */
    public static final String spWithdrawGuideDisplayed = "SP_WITHDRAW_GUIDE_DISPLAYED";


    /**
     * These four keys share the prefix sp_permissions_ followed by denied_ or requested_ and then
     * the permission, so a new permission key fits the same pattern.
     */
    public static final String spPermissionsDeniedStorage = "sp_permissions_denied_storage"; // 存储权限曾今被拒绝
    public static final String spPermissionsDeniedImei = "sp_permissions_denied_imei"; // imei权限曾今被拒绝
    public static final String spPermissionsDeniedGps = "sp_permissions_denied_gps"; // GPS权限曾今被拒绝
    public static final String spPermissionsRequestedActivityRecognition = "sp_permissions_requested_activity_recognition"; // 是否请求过计步权限

    /**
     * 埋点 - 系统成长来源类型
     */
    public static final String spSourceGrowType = "sp_source_grow_type";

    /**
     * 保存回调来源
     */
    public static final String spCallbackSource = "sp_callback_source";

    /**
     * 广告回调来源
     */
    public static final String spCallbackSourceAd = "sp_callback_source_ad";

    /**
     * 是否展示过IMEI提示
     */
    public static final String displayedImeiTips = "displayed_imei_tips";
    /**
     * 是否展示过邀请码
     */
    public static final String displayedInvitationCode = "displayedInvitationCode";

    /**
     * 已经绑定淘宝
     */
    public static final String bindTbSuccess = "bind_tb_success";

    /**
     * 是否展示过走路引导
     */
    public static final String spWalkGuideDisplayed = "sp_walk_guide_displayed";

    /**
     * TopOn开屏配置
     */
    public static final String spToponSplashConfig = "sp_topon_splash_config";

    /**
     * 新人奖励引导是否完成
     */
    public static final String spNewcomerRewardGuideCompleted = "sp_newcomer_reward_guide_completed";

    /**
     * This value keeps the sp_ snake_case form, while several keys just below, such as
     * thirdMallUrl and checkInviteCode, repeat their field name verbatim instead.
     */
    public static final String spSaveMoneyUrl = "sp_save_money_url";
    //第三方商城URL
    public static final String thirdMallUrl = "thirdMallUrl";
    //上一次的剪贴板内容
    public static final String lastClipboard = "last_clipboard";
    //可用于免费购的id
    public static final String freeBuyStoreId = "free_buy_store_id";
    //是否展示过推荐游戏提示
    public static final String displayedRecommendGameTips = "displayed_recommend_game_tips";
    //拆开红包标识
    public static final String scratchGuideMoney = "scratch_guide_money";
    //拆开金币标识
    public static final String scratchGuideCoin = "scratch_guide_coin";
    //已申请的主要权限
    public static final String spMainPermsRequested = "sp_main_perms_requested";
    //校验邀请码
    public static final String checkInviteCode = "checkInviteCode";
    //展示新人tip
    public static final String displayedNewcomerTips = "displayed_newcomer_tips";

    /**
     * Renaming this field changes no key, because only the literal sp_outer_id is the key; editing
     * the string does change it.
     */
    public static final String spOuterId = "sp_outer_id";
    //是否展示广告引导视频弹窗
    public static final String spShowScratchAdGuideDialog = "sp_show_scratch_ad_guide_dialog";

    //注销账号标识
    public static final String spCancelAccount = "sp_cancel_account";
    //最后弹窗时间
    public static final String lastShowWelcomeDialogTime = "lastShowWelcomeDialogTime";
    //卡片数据刷新时间
    public static final String cardDataRefreshTime = "cardDataRefreshTime";
    //刷新前list的size
    public static final String lastListSize = "lastListSize";
    //开屏展示时间间隔
    public static final String showSplashInterval = "showSplashInterval";
    /**
     * These two keys differ only in their trailing digit, so each names a separate entry; both
     * values equal their field names in camelCase.
     */
    public static final String displayedOverBoot1 = "displayedOverBoot1";
    public static final String displayedOverBoot2 = "displayedOverBoot2";
    /**
     * Also camelCase and equal to its field name, unlike the sp_ snake_case keys around it.
     */
    public static final String firstRegionStatus = "firstRegionStatus";

    /**
     * Field authStyle maps to auth_style, so the field name and the key text differ in form and
     * carry no sp_ prefix.
     */
    public static final String authStyle = "auth_style";

    //弹窗广告延迟展示时间
    public static final String spMainFullDelayTime = "sp_main_full_delay_time";

    //弹窗广告场景id
    public static final String spMainFullSceneId = "sp_main_full_scene_id";

    //登录类型
    public static final String loginType = "loginType";

    //拉活安装事件的日期
    public static final String spPullInstallDate = "sp_pull_install_date";

    //保存待提现的默认方式
    public static final String defaultWithdrawMethod = "defaultWithdrawMethod";

    // 推送配置
    public static final String spConfigPushMiId = "sp_config_push_mi_id";
    /**
     * The push configuration keys come in id/key pairs per vendor segment, each pair identical
     * except for the final _id or _key.
     */
    public static final String spConfigPushMiKey = "sp_config_push_mi_key";
    public static final String spConfigPushMeizuId = "sp_config_push_meizu_id";
    public static final String spConfigPushMeizuKey = "sp_config_push_meizu_key";
    public static final String spConfigPushOppoId = "sp_config_push_oppo_id";
    public static final String spConfigPushOppoKey = "sp_config_push_oppo_key";
    /**
     * Unlike the pairs above, this entry has only a _key value and no matching _id key.
     */
    public static final String spConfigGdtSdkKey = "sp_config_gdt_sdk_key";

    public static final String spLastToStayTime = "sp_last_to_stay_time";

    public static final String spAdErrorCodeNoPreload = "sp_ad_error_code_no_preload";

    /**
     * Each sp_scene_id_ key here and in the group below names one scene id entry, told apart only
     * by its suffix such as sign_start or magnifier_font.
     */
    public static final String spSceneIdSignStart = "sp_scene_id_sign_start";
    public static final String spSceneIdNoviceRbsStart = "sp_scene_id_novice_rbs_start";
    public static final String spSceneIdMagnifierFont = "sp_scene_id_magnifier_font";

    public static final String spSceneIdMagnifierClose = "sp_scene_id_magnifier_close";
    public static final String spSceneIdUnload = "sp_scene_id_unload";
    public static final String spSceneIdRemove = "sp_scene_id_remove";
    /**
     * Hot start has two numbered keys, hot_start1 and hot_start2, which are separate entries
     * rather than one shared value.
     */
    public static final String spSceneIdHotStart1 = "sp_scene_id_hot_start1";
    public static final String spSceneIdHotStart2 = "sp_scene_id_hot_start2";

    //是否展示字体设置页面引导弹窗
    public static final String spFontGuideDisplayed = "sp_font_guide_displayed";

    /**
     * The nine sp_healthy_last_ keys form three groups: bmi with height and weight, bmr alone, and
     * bfr with gander, weight, height and age; a new field for a group would take that group's
     * prefix.
     */
    public static final String spHealthyLastBmi = "sp_healthy_last_bmi";
    public static final String spHealthyLastBmiHeight = "sp_healthy_last_bmi_height";
    public static final String spHealthyLastBmiWeight = "sp_healthy_last_bmi_weight";
    public static final String spHealthyLastBmr = "sp_healthy_last_bmr";
    public static final String spHealthyLastBfr = "sp_healthy_last_bfr";
    public static final String spHealthyLastBfrGander = "sp_healthy_last_bfr_gander";
    public static final String spHealthyLastBfrWeight = "sp_healthy_last_bfr_weight";
    public static final String spHealthyLastBfrHeight = "sp_healthy_last_bfr_height";
    public static final String spHealthyLastBfrAge = "sp_healthy_last_bfr_age";

    //图片回收站消息数量
    public static final String spTrashCanMsgCount = "sp_trash_can_msg_count";

    //刮卡类型
    public static final String spScratchType = "sp_scratch_type";

    //wifi增强类型
    public static final String spAutoWifiEnhanceType = "sp_auto_wifi_enhance_type";
    //wifi间隔时间
    public static final String spAutoWifiEnhanceIntervalTime = "sp_auto_wifi_enhance_interval_time";
    //wifi增强日期
    public static final String spAutoWifiEnhanceDate = "sp_auto_wifi_enhance_date";
    //wifi增强时间
    public static final String spAutoWifiEnhanceTime = "sp_auto_wifi_enhance_time";

    //转盘问题选中项的id
    public static final String spTurntableQuestionCheckedId = "sp_turntable_question_checked_id";
    // 首页功能引导显示日期与大小记录
    public static final String spMainFunctionGuideDateAndSize = "sp_main_function_guide_date_and_size";

    //首页默认tab
    public static final String spHomeDefaultTab = "sp_home_default_tab";
    /**
     * Field isReviewGlobal drops the sp prefix that its value sp_is_review_global still carries.
     */
    public static final String isReviewGlobal = "sp_is_review_global";

    //当前批次号
    public static final String spCurrentBatchNum = "sp_current_batch_num";
    public static final String spQjNewcomer = "sp_qj_newcomer";

    // 开屏相关
    public static final String splashEveryUShow = "splash_every_u_show";
    /**
     * The three splash_ keys lack the sp_ prefix while spSplashHotStart keeps it, so both styles
     * coexist in one group.
     */
    public static final String splashOTime = "splash_o_time";
    public static final String splashEveryUType = "splash_every_u_type";
    public static final String splashEveryUSceneId = "splash_every_u_scene_id";
    public static final String spSplashHotStart = "sp_splash_hot_start";

    /**
     * Each of these seven keys is sp_ plus the snake_case of its field name, for example
     * spKsVideoTipsSwitch becomes sp_ks_video_tips_switch.
     */
    public static final String spDisplayedGuideFreePurchase = "sp_displayed_guide_free_purchase";
    public static final String spOpenedTbk = "sp_opened_tbk";
    public static final String spHasScratchableCard = "sp_has_scratchable_card";
    public static final String spOpenedHome = "sp_opened_home";
    public static final String spKsVideoTipsSwitch = "sp_ks_video_tips_switch";
    public static final String spShakeSwitch = "sp_shake_switch";
    public static final String spCardLogin = "sp_card_login";

    /**
     * All five share the sp_review_ prefix; spReviewAutoStepGoal ends in step_goal and
     * spReviewStepsGoal in steps_goal, so the two are different keys.
     */
    public static final String spReviewStepsGoal = "sp_review_steps_goal";
    public static final String spReviewCarbon = "sp_review_carbon";
    public static final String spReviewCarbonCheckIn = "sp_review_carbon_check_in";
    public static final String spReviewAutoStepGoal = "sp_review_auto_step_goal";
    public static final String spReviewChargeGpsTipsDisplayed = "sp_review_charge_gps_tips_displayed";

    // 应用使用统计上次上报的时间维度
    public static final String spUsageStatsLastReportDimensionDay = "sp_usage_stats_last_report_dimension_day";
    /**
     * Week, month and year follow the day key exactly except for the final segment, giving one
     * entry per dimension.
     */
    public static final String spUsageStatsLastReportDimensionWeek = "sp_usage_stats_last_report_dimension_week";
    public static final String spUsageStatsLastReportDimensionMonth = "sp_usage_stats_last_report_dimension_month";
    public static final String spUsageStatsLastReportDimensionYear = "sp_usage_stats_last_report_dimension_year";

    /**
     * These four keys have no comments; each value is sp_ plus the snake_case of its field name.
     */
    public static final String spLuckDrawGuide = "sp_luck_draw_guide";
    public static final String spBatteryScore = "sp_battery_score";
    public static final String spScrapStyle = "sp_scrap_style";
    public static final String spAnalogChargeSceneId = "sp_analog_charge_scene_id";

    // 浮标关闭日期
    public static final String spWeatherBuoyCloseDate = "sp_weather_buoy_close_date";
    /**
     * Weather and welfare each own a plain close-date key and an rb close-date key, four entries
     * in all.
     */
    public static final String spWeatherBuoyRbCloseDate = "sp_weather_buoy_rb_close_date";
    public static final String spWelfareBuoyCloseDate = "sp_welfare_buoy_close_date";
    public static final String spWelfareBuoyRbCloseDate = "sp_welfare_buoy_rb_close_date";

    /**
     * Each key in this final run is sp_ plus the snake_case of its field name; spH5KeyFields
     * becomes sp_h5_key_fields and spHideHuDong becomes sp_hide_hu_dong.
     */
    public static final String spCoinConvertRate = "sp_coin_convert_rate";
    public static final String spHasIdiom = "sp_has_idiom";
    public static final String spMagnifierInviteCodeComplete = "sp_magnifier_invite_code_complete";
    public static final String spHasTurntable = "sp_has_turntable";
    public static final String spHideHuDong = "sp_hide_hu_dong";
    public static final String spHasWalk = "sp_has_walk";
    public static final String spH5KeyFields = "sp_h5_key_fields";
    public static final String spAutoLoadAdEnable = "sp_auto_load_ad_enable";
    public static final String spLastWifiGeneratedCoin = "sp_last_wifi_generated_coin";
    public static final String spWifiNewcomerGuide = "sp_wifi_newcomer_guide";
    /**
     * A key added here must not repeat any existing string, or two settings would share one entry.
     */
    public static final String spRandomName = "sp_random_name";
}
