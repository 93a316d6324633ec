// Start-path and main-screen configuration endpoints of the stand-in for the app's own backend (not available).
package com.ralrobex.server;

import static com.ralrobex.server.StandInServer.obj;

import com.ralrobex.server.StandInServer.ApiError;
import com.ralrobex.server.StandInServer.Call;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * appInit, update, commonLoad, newAppVersion, feedback, noviceGuidance, adPreloadConfig, getAdGroup, lookAd, lookAdReport.
 * Callers: module_main's AppInitPresenter, UpdatePresenter, Main2ProviderImpl, DailySignPresenter,
 * NoviceGuidancePresenter, AdPreloadPresenter; lib_base's SettingPresenterImpl and FeedbackActivity; lib_common_ad's AdGroupLoader.
 */
final class StartApis {

    private StartApis() {
    }

    static void register(StandInServer server) {
        server.api("appInit", StartApis::appInit);
        server.api("update", StartApis::update);
        server.api("commonLoad", StartApis::commonLoad);
        server.api("newAppVersion", StartApis::newAppVersion);
        server.api("feedback", StartApis::feedback);
        server.api("noviceGuidance", StartApis::noviceGuidance);
        server.api("adPreloadConfig", StartApis::adPreloadConfig);
        server.api("getAdGroup", StartApis::getAdGroup);
        server.api("lookAdReport", StartApis::lookAd);
        server.api("lookAd", StartApis::lookAd);
    }

    /** GET appInit → AppInitBean. Creates this device's visitor when the request has no (known) uid. */
    static Object appInit(Call call) {
        call.userOrNewVisitor();
        return obj(
                "show_privacy", "1",
                "apply_privacy", "0", // login offered: 0 = phone number
                "calendarAuth", "0");
    }

    /**
     * GET update → UpdateBean. Its "user" is the login the app keeps: the known uid's, else this
     * device's visitor (created when new) — the login-free visitor account.
     */
    static Object update(Call call) {
        ServerState.User user = call.userOrNewVisitor();
        LocalDate today = call.state().today();
        return obj(
                "forceUpdate", "0",
                "user", Shapes.loginInfo(user, today),
                "version", call.state().latestVersionName(),
                "versionCode", call.state().latestVersionCode(),
                "apiVersion", "1",
                "hide", call.state().inReview() ? "1" : "0",
                "hideHuDong", "1",
                "tecVideoUrl", "",
                "scrapStyle", "0",
                "cardStyle", "0",
                "lastLoginType", "",
                "callbackSource", "1", // login ways allowed: 1 = SMS
                "cardLogin", "",
                "channelPage", "",
                "apptype", "",
                "thirdHotUrl", "",
                "thirdMallUrl", "",
                "hotStart1SceneId", "hot_start1",
                "hotStart2SceneId", "hot_start2",
                "sceneIdStart", "start",
                "sceneIdStart1", "start1",
                "sceneIdStart2", "start2",
                "sceneIdSignStart", "sign_start",
                "sceneIdNoviceRBSStart", "novice_rbs_start",
                "sceneIdMagnifierFont", "magnifier_font",
                "sceneIdMagnifierClose", "magnifier_close",
                "YaoYiYaoSwitch", "0",
                "ksTab", "0",
                "KSVideoTipsSwitch", "0",
                "removeSceneId", "remove",
                "unloadSceneId", "unload",
                "punchIn", "0",
                "displayTaskCenter", "0",
                "serverTime", call.state().now() / 1000,
                "ignoreSkip", false,
                "reloadSplashInterval", 0,
                "coinConvertRate", ServerState.COINS_PER_YUAN,
                "allAbRes", obj("splashHotStart", call.state().hotSplashSeconds() > 0 ? "1" : "0"),
                "showHot", "0",
                "hideModules", obj(
                        "tbk", "1", "coin", "0", "cash", "0", "card", "0", "region", "0", "mall", "1",
                        "ad", "0", "hide_main", "0", "play_game", "0", "walk", "0",
                        "turntable_hundred", "0", "idiom", "0", "game", "0", "pdd", "1",
                        "block_ad", "0", "ydzx", "0", "cancel_sign", "0"),
                "h5KeyFields", obj(),
                "startSplashType", "0",
                "abNoticeDelayTime", 0);
    }

    /**
     * GET commonLoad → CommonLoadBean (needs a user: newcomer red bag and sign-in state are per user); the
     * hot-restart splash switch and interval and the notification's guide entries are the state's.
     */
    static Object commonLoad(Call call) throws ApiError {
        ServerState.User user = call.user();
        List<Map<String, Object>> guides = call.state().guideEntries();
        for (Map<String, Object> guide : guides) {
            guide.put("img", call.rootUrl() + guide.get("img"));
        }
        return obj(
                "switch_home_alert", obj("sceneId", "switch_home_alert", "fire", "0", "times", 0),
                "globalToStay", obj("toStaySceneId", "to_stay", "leftButton", "残忍离开", "rightButton", "继续赚钱"),
                "noviceGuideList", new ArrayList<Object>(),
                "noviceRedBag", SignApis.noviceRedBag(user),
                "appOGraw", obj(
                        "sceneId", "o_graw",
                        "everyUSceneID", "every_u",
                        "everyUType", "0",
                        "everyUTime", call.state().hotSplashSeconds(),
                        "everyUShow", call.state().hotSplashShow() ? 1 : 0,
                        "initAppCheckType", "0",
                        "initAppCheckTime", 0),
                "dailyManySign", SignApis.dailyManySign(call, user),
                "mainFullSceneId", "main_full",
                "errorPreloadCode", new ArrayList<Object>(),
                "lkSnList", guides,
                "analogChargingSceneId", "analog_charging");
    }

    /**
     * GET newAppVersion → NewAppVersionBean: the latest version ({@link ServerState#publishVersion}); its
     * alert and apk download only when the app is older.
     */
    static Object newAppVersion(Call call) {
        ServerState state = call.state();
        Map<String, Object> answer = obj(
                "version", state.latestVersionName(),
                "versionCode", state.latestVersionCode(),
                "apiVersion", "1",
                "hide", "0",
                "forceUpdate", "0");
        int appVersion;
        try {
            appVersion = Integer.parseInt(call.param("app_version"));
        } catch (Exception e) {
            appVersion = state.latestVersionCode();
        }
        if (appVersion < state.latestVersionCode()) {
            answer.put("alert", state.versionAlert());
            answer.put("download", call.rootUrl() + ServerState.apkPath(state.latestVersionCode()));
        }
        return answer;
    }

    /** POST feedback (text msg, qq) → FeedbackBean: kept with the user (uid = the feedback's id); empty text refused (400). */
    static Object feedback(Call call) throws ApiError {
        ServerState.User user = call.user();
        String msg = call.param("msg");
        if (msg == null || msg.trim().isEmpty()) {
            throw new ApiError(StandInServer.CODE_BAD_PARAMS, "请输入要反馈的内容");
        }
        String id = String.valueOf(call.state().nextId());
        String qq = call.param("qq");
        user.feedbacks.add(obj("id", id, "msg", msg.trim(), "qq", qq == null ? "" : qq.trim()));
        call.msg("反馈成功");
        return obj("uid", id);
    }

    /** GET noviceGuidance → NoviceGuidanceBean: new = account created today. */
    static Object noviceGuidance(Call call) throws ApiError {
        ServerState.User user = call.user();
        LocalDate today = call.state().today();
        return obj(
                "isNew", today.equals(user.created) ? "1" : "0",
                "noviceAlert", obj(
                        "newUser", "新人红包最高可领" + ServerState.yuan(SignApis.NOVICE_COIN) + "元",
                        "oldUser", "欢迎回来，" + SignApis.todayTip(user, today)),
                "cardPrize", obj("reward", SignApis.NOVICE_COIN),
                "cardTime", new ArrayList<Object>());
    }

    /**
     * GET adPreloadConfig → ADPreloadConfig. No ad network is reachable here, so nothing is preloaded;
     * callback_source (the install's attribution source) is the request's channel (sc), else "natural".
     */
    static Object adPreloadConfig(Call call) {
        String channel = call.param("sc");
        Map<String, Object> noAd = obj("adType", "video", "code_id", "");
        return obj(
                "preload", false,
                "adConfig", obj("cardBefore", noAd, "cardRewardDouble", noAd, "taskRewardDouble", noAd, "videoTask", noAd),
                "callback_source", channel == null || channel.isEmpty() ? "natural" : channel,
                "source_grow_type", "0");
    }

    /**
     * POST getAdGroup (text: sceneId) → AdGroupBean: the scene's ads ({@link ServerState#adGroup}), which the
     * SDK stand-ins load and show; a scene put with no ads makes the app count the ad as watched.
     */
    static Object getAdGroup(Call call) throws ApiError {
        String sceneId = call.param("sceneId");
        if (sceneId == null || sceneId.isEmpty()) {
            throw new ApiError(StandInServer.CODE_BAD_PARAMS, "缺少 sceneId");
        }
        List<Map<String, Object>> ads = call.state().adGroup(sceneId);
        return obj("completeType", "1", "adGroupList", ads);
    }

    /**
     * POST lookAdReport (text: sceneId, adType, adPlatform, valid) and lookAd (text: recordId, adType,
     * adPlatform, valid, … of a stored ad record): one watched ad, counted per ad type; data {} back.
     */
    static Object lookAd(Call call) throws ApiError {
        String adType = call.param("adType");
        if (adType == null || adType.isEmpty()) {
            throw new ApiError(StandInServer.CODE_BAD_PARAMS, "缺少 adType");
        }
        call.state().countReport("ad", adType);
        return obj();
    }
}
