/*
 * Keeps process-wide caches of ads loaded ahead of time through the TTAdSdk mediation API, with
 * one map per ad kind keyed by code id. Each preload method returns early on an empty list (and,
 * where checked, on scene "3" or a non-Activity context). While the SDK is not ready it reposts
 * itself after 100 ms with the same arguments. It then skips code ids already cached, reports a
 * request event, and starts an asynchronous load whose result goes to a listener object built with
 * the code id and scene id. The take methods remove an ad as they return it, so a cached entry is
 * handed out once. The remaining helpers turn mediation eCPM info into a platform enum, a number
 * and JSON for reporting, and build a request signature.
 */
package com.dalsanex.lib_common_ad.preload;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.ralrobex.lib_common.AppGlobals;
import com.ralrobex.lib_common.device.AppInfo;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.ChannelUtils;
import com.ralrobex.lib_common.util.CryptoUtil;
import com.ralrobex.lib_common.util.DensityUtil;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.lib_common.util.MainThreadPoster;
import com.ralrobex.lib_common.util.ServerTimeManager;
import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.provider.lib_provider.common_ad.listener.PreloadListener;
import com.midevio.event.SNEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class AdPreloader {
    /**
     * These are plain HashMaps with no synchronization. None of the methods here puts entries in
     * them; the preload methods only read them to skip cached code ids, and the take methods
     * remove entries.
     */
    static final Map<String, TTRewardVideoAd> rewardVideoAds = new HashMap<>();
    public static final Map<String, TTFeedAd> feedAds = new HashMap<>();
    public static final Map<String, TTFullScreenVideoAd> interstitialAds = new HashMap<>();
    public static final Map<String, TTFullScreenVideoAd> fullScreenAds = new HashMap<>();
    public static final Map<String, TTFullScreenVideoAd> fullScreenVideoAds = new HashMap<>();
    public static final Map<String, CSJSplashAd> splashAds = new HashMap<>();

    /**
     * The result depends only on the channel check; no SDK or cache state is consulted.
     */
    public static boolean isAdAllowed() {
        return ChannelUtils.isTargetChannel();
    }

    /**
     * Starts one reward-video load for each code id that has no entry in rewardVideoAds. A call
     * made before SDK init keeps retrying every 100 ms, with no limit, until the SDK reports
     * ready.
     */
    public static void preloadRewardVideos(Context context, boolean isLandscape, List<String> codeIds, String sceneId) {
        // 场景 3 不预加载
        if ("3".equals(sceneId)) {
            return;
        }
        if (codeIds == null || codeIds.isEmpty()) {
            LogUtil.debug(" ===== GroMore 需要预加载的 激励视频 列表为空");
            return;
        }

        // 检测 gromore 是否初始化，如果没有初始化，就等待，等初始化后调用预加载
        if (!TTAdSdk.isSdkReady()) {
            // The lambda captures the same list reference, so changes the caller makes to codeIds
            // before the retry fires are seen by the retried call.
            MainThreadPoster.postDelayed(() -> preloadRewardVideos(context, isLandscape, codeIds, sceneId), 100L);
            return;
        }
        for (String codeId : codeIds) {
            // Only finished ads are in the map, not loads still in flight. Two calls made before
            // the first load finishes therefore both request the same code id.
            TTRewardVideoAd preAd = rewardVideoAds.get(codeId);
            if (preAd != null) {
                continue;
            }

            TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);

            // All four mediation network keys receive the same JSON from buildAppIdJson, so each
            // carries one identical app_id value.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setUserID(ServiceLocator.getLoginInfoProvider().getUid())
                    .setOrientation(TTAdConstant.VERTICAL)
                    .setMediationAdSlot(new MediationAdSlot.Builder()
                            .setBidNotify(true)
                            .setExtraObject("pangle", buildAppIdJson())
                            .setExtraObject("gdt", buildAppIdJson())
                            .setExtraObject("baidu", buildAppIdJson())
                            .setExtraObject("ks", buildAppIdJson())
                            .build())
                    .build();

            // The request is reported before the load is issued, so a report exists even when the
            // load later fails.
            ServiceLocator.getReportServiceProvider().report(
                    new VideoRequestReport(codeId, sceneId)
            );

            ttAdNative.loadRewardVideoAd(adSlot, new RewardVideoLoadListener(codeId, sceneId));
        }
    }

    /**
     * Builds a one-field object holding AppGlobals.Stage.sStage9 under "app_id". If put throws,
     * the stack trace is printed and the object is returned without that field.
     */
    public static String buildAppIdJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("app_id", AppGlobals.Stage.sStage9);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Returns null when nothing is cached. After a successful take, a second call for the same
     * code id also gets null until the map is filled again.
     */
    public static TTRewardVideoAd takeRewardVideoAd(String codeId) {
        return rewardVideoAds.remove(codeId);
    }

    /**
     * Starts feed loads, one ad per request, for each code id not in feedAds. Unlike the reward
     * and interstitial paths, scene "3" is not skipped here.
     */
    public static void preloadFeedAds(Context context, List<String> codeIds, int w, String sceneId) {
        if (codeIds == null || codeIds.isEmpty()) {
            LogUtil.debug(" ===== 预加载 信息流代码位为空， 不需要预加载 =========");
            return;
        }

        // 检测 gromore 是否初始化，如果没有初始化，就等待，等初始化后调用预加载
        if (!TTAdSdk.isSdkReady()) {
            MainThreadPoster.postDelayed(() -> preloadFeedAds(context, codeIds, w, sceneId), 100L);
            return;
        }

        // If w is 0 or less, a width is derived from the screen. For example, a 1080 px screen at
        // density 3 gives 1080 - 264 = 816 px, which px2dp then turns into 272 dp.
        int expectWidth = w;
        if (expectWidth <= 0) {
            // 未指定宽度时取屏幕宽度减去 88dp
            expectWidth = context.getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(context, 88.0F);
        }

        // expectWidth is in pixels up to here and in dp after this line; an exact 0 skips the
        // conversion and stays 0.
        if (expectWidth != 0) {
            expectWidth = DensityUtil.px2dp(context, expectWidth);
        }

        for (String codeId : codeIds) {
            TTFeedAd preAd = feedAds.get(codeId);
            if (preAd != null) {
                continue;
            }

            LogUtil.debug(" ==== App预加载 原生广告 开始加载 " + codeId + "  " + expectWidth);
            TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
            // Only the width is constrained; the height is passed as 0.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setUserID(ServiceLocator.getLoginInfoProvider().getUid())
                    .setImageAcceptedSize(expectWidth, 0)
                    .setAdCount(1) // 每次请求一条
                    .setMediationAdSlot(new MediationAdSlot.Builder()
                            .setBidNotify(true)
                            .build())
                    .build();

            ServiceLocator.getReportServiceProvider().report(
                    PreloadReport.request(codeId, sceneId, "flow")
            );

            // The code id and scene id go into the listener so that this load's outcome can be
            // tied back to this request.
            ttAdNative.loadFeedAd(adSlot, new FeedLoadListener(codeId, sceneId));
        }
    }

    /**
     * Same flow as the reward preload, but checked against interstitialAds and reported with type
     * "pic". A non-Activity context is rejected before the SDK-ready check, so that call is
     * dropped and never retried.
     */
    public static void preloadInterstitials(Context context, boolean isLandscape, List<String> codeIds, String sceneId) {
        // 场景 3 不预加载
        if ("3".equals(sceneId)) {
            return;
        }

        if (codeIds == null || codeIds.isEmpty()) {
            LogUtil.debug(" ===== GroMore 需要预加载的 插屏 列表为空");
            return;
        }

        // 请求的context 必须是 Activity
        if (!(context instanceof Activity)) {
            LogUtil.debug(" ==== GroMore 需要通过Activity进行预加载");
            return;
        }

        // 检测 gromore 是否初始化，如果没有初始化，就等待，等初始化后调用预加载
        if (!TTAdSdk.isSdkReady()) {
            MainThreadPoster.postDelayed(() -> preloadInterstitials(context, isLandscape, codeIds, sceneId), 100L);
            return;
        }

        for (String codeId : codeIds) {
            TTFullScreenVideoAd preAd = interstitialAds.get(codeId);
            if (preAd != null) {
                continue;
            }

            LogUtil.debug(" ==== App 预加载 插屏广告 开始加载 " + codeId + " " + sceneId);
            TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setUserID(ServiceLocator.getLoginInfoProvider().getUid())
                    .setOrientation(TTAdConstant.VERTICAL)
                    .setMediationAdSlot(new MediationAdSlot.Builder()
                            .setBidNotify(true)
                            .build())
                    .build();

            ServiceLocator.getReportServiceProvider().report(
                    PreloadReport.request(codeId, sceneId, "pic")
                    );

            // Interstitials use the full-screen video load call, but the cache checked above is
            // interstitialAds, separate from fullScreenAds and fullScreenVideoAds.
            ttAdNative.loadFullScreenVideoAd(adSlot, new InterstitialLoadListener(codeId, sceneId));
        }
    }


    /**
     * Loads a single splash code id with no cache check, so every call issues a new request even
     * if splashAds already holds that id. w and h go to the slot as given, no mediation slot or
     * scene-3 check is applied, and the last argument of loadSplashAd is a 15000 ms timeout.
     */
    public static void preloadSplash(Activity activity, boolean isLandscape, int w, int h, String codeId, String sceneId, PreloadListener openListener) {
        if (codeId == null || codeId.isEmpty()) {
            LogUtil.debug(" ===== GroMore 需要预加载的 开屏 列表为空");
            return;
        }

        // 检测 gromore 是否初始化，如果没有初始化，就等待，等初始化后调用预加载
        if (!TTAdSdk.isSdkReady()) {
            MainThreadPoster.postDelayed(() -> preloadSplash(activity, isLandscape, w, h, codeId, sceneId, openListener), 100L);
            return;
        }

        LogUtil.debug(" ==== App预加载 开屏 开始加载 " + codeId);
        String userId = ServiceLocator.getLoginInfoProvider().getUid();
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setUserID(userId)
                .setCodeId(codeId)
                .setImageAcceptedSize(w, h)
                .build();

        ServiceLocator.getReportServiceProvider().report(
                new SplashRequestReport(codeId, sceneId)
                );
        ttAdNative.loadSplashAd(adSlot, new SplashLoadListener(codeId, sceneId, openListener), 15000);
    }


    public static TTFeedAd takeFeedAd(String codeId) {
        return feedAds.remove(codeId);
    }

    public static TTFullScreenVideoAd takeInterstitialAd(String codeId) {
        return interstitialAds.remove(codeId);
    }

    /**
     * May call callback.onAllPreloaded at most once per call, and only when every code id counts
     * as available. The preLoadedIds list and onceFlag are created fresh for each call and handed
     * to every FullScreenLoadListener started below, so counting toward the total can continue in
     * those listeners.
     */
    public static void preloadFullScreenWithCallback(
            Context context, boolean isLandscape, List<String> codeIds, String sceneId, PreloadListener callback) {
        // 场景 3 不预加载
        if ("3".equals(sceneId)) {
            return;
        }

        if (codeIds == null || codeIds.isEmpty()) {
            LogUtil.debug(" ===== GroMore 需要预加载的 插全屏 列表为空");
            return;
        }

        // 请求的context 必须是 Activity
        if (!(context instanceof Activity)) {
            LogUtil.debug(" ==== GroMore 需要通过Activity进行预加载");
            return;
        }

        // 检测 gromore 是否初始化，如果没有初始化，就等待，等初始化后调用预加载
        if (!TTAdSdk.isSdkReady()) {
            MainThreadPoster.postDelayed(
                    () -> preloadFullScreenWithCallback(
                            context,
                            isLandscape,
                            codeIds,
                            sceneId,
                            callback),
                    100L
            );
            return;
        }

        final List<String> preLoadedIds = new ArrayList<>();
        // Starts true; the first compareAndSet(true, false) that succeeds is the only one allowed
        // to fire the callback for this call.
        final AtomicBoolean onceFlag = new AtomicBoolean(true);
        for (String codeId : codeIds) {

            TTFullScreenVideoAd preAd = fullScreenAds.get(codeId);
            if (preAd != null) {
                preLoadedIds.add(codeId);
                // With codeIds [a, b] both cached, the second iteration brings the size to 2 and
                // the callback fires. With only a cached, the size stays at 1 and this loop never
                // fires it. A duplicate cached id is added twice and counts twice toward the
                // total.
                if (preLoadedIds.size() == codeIds.size()) {
                    if (onceFlag.compareAndSet(true, false)) {
                        if (callback != null) {
                            callback.onAllPreloaded();
                        }
                    }
                }
                continue;
            }
            LogUtil.debug(" ==== App 预加载 插屏广告 开始加载 " + codeId + " " + sceneId);
            TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setUserID(ServiceLocator.getLoginInfoProvider().getUid())
                    .setOrientation(TTAdConstant.VERTICAL)
                    .setMediationAdSlot(new MediationAdSlot.Builder()
                            .setBidNotify(true)
                            .build())
                    .build();


            ServiceLocator.getReportServiceProvider().report(
                    new FullScreenRequestReport(codeId, sceneId)
            );
            // The shared list, the flag and the full codeIds go to each listener, so any check it
            // makes has the same total as the one above, cached ids included.
            ttAdNative.loadFullScreenVideoAd(adSlot, new FullScreenLoadListener(codeId, sceneId, onceFlag, callback, preLoadedIds, codeIds));
        }
    }


    /**
     * 预加载 全屏 视频
     */
    public static void preloadFullScreenVideos(
            Context context, boolean isLandscape,
            List<String> codeIds, String sceneId) {

        // 场景 3 不预加载
        if ("3".equals(sceneId)) {
            return;
        }

        if (codeIds == null || codeIds.isEmpty()) {
            LogUtil.debug(" ===== GroMore 需要预加载的 全屏视频 列表为空");
            return;
        }

        // 检测 gromore 是否初始化，如果没有初始化，就等待，等初始化后调用预加载
        if (!TTAdSdk.isSdkReady()) {
            MainThreadPoster.postDelayed(
                    () -> preloadFullScreenVideos(
                            context,
                            isLandscape,
                            codeIds,
                            sceneId),
                    100L
            );
            return;
        }

        // Same steps as the reward preload, with identical per-network app_id extras, but the
        // cache is fullScreenVideoAds and the report type is "full". No Activity context is
        // required.
        for (String codeId : codeIds) {
            TTFullScreenVideoAd preAd = fullScreenVideoAds.get(codeId);
            if (preAd != null) {
                continue;
            }
            LogUtil.debug(" ==== App 预加载 全屏视频 开始加载 " + codeId + " " + sceneId);
            TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setUserID(ServiceLocator.getLoginInfoProvider().getUid())
                    .setOrientation(TTAdConstant.VERTICAL)
                    .setMediationAdSlot(new MediationAdSlot.Builder()
                            .setBidNotify(true)
                            .setExtraObject("pangle", buildAppIdJson())
                            .setExtraObject("gdt", buildAppIdJson())
                            .setExtraObject("baidu", buildAppIdJson())
                            .setExtraObject("ks", buildAppIdJson())
                            .build())
                    .build();

            ServiceLocator.getReportServiceProvider().report(
                    PreloadReport.request(codeId, sceneId, "full")
            );
            ttAdNative.loadFullScreenVideoAd(adSlot, new FullScreenVideoLoadListener(codeId, sceneId));
        }
    }

    public static CSJSplashAd takeSplashAd(String codeId) {
        return splashAds.remove(codeId);
    }

    /**
     * fullScreenAds is the map checked by preloadFullScreenWithCallback, and fullScreenVideoAds
     * the one checked by preloadFullScreenVideos; taking from one leaves the other untouched.
     */
    public static TTFullScreenVideoAd takeFullScreenAd(String codeId) {
        return fullScreenAds.remove(codeId);
    }

    public static TTFullScreenVideoAd takeFullScreenVideoAd(String codeId) {
        return fullScreenVideoAds.remove(codeId);
    }

    /**
     * Only the exact string "1" counts as waiting. TextUtils.equals treats a null isWait as
     * unequal instead of throwing, so null, "0" and "true" all give false.
     */
    public static boolean isWaitConfig(AdGroupBean.AdConfig config) {
        // 是否等待广告缓存完毕
        return TextUtils.equals("1", config.isWait);
    }

    /**
     * Compares getSdkName case-insensitively against seven names in a fixed order, and consults
     * getCustomSdkName only when none match. For example, "PANGLE" gives CSJ, while a null sdkName
     * with customSdkName "ylh_bidding" gives YLH.
     */
    public static SNEvent.AdPlatform getAdPlatform(MediationAdEcpmInfo ecpmInfo) {
        if (ecpmInfo == null) {
            return SNEvent.AdPlatform.UNKNOWN;
        }
        LogUtil.debug("==== 获取GroMore真实广告平台：" + ecpmInfo.getSdkName() + " " + ecpmInfo.getCustomSdkName() + " " + ecpmInfo);

        String sdkName = ecpmInfo.getSdkName();
        if ("gdt".equalsIgnoreCase(sdkName)) {
            return SNEvent.AdPlatform.YLH;
        }
        if ("admob".equalsIgnoreCase(sdkName)) {
            return SNEvent.AdPlatform.ADMOB;
        }
        if ("pangle".equalsIgnoreCase(sdkName)) {
            return SNEvent.AdPlatform.CSJ;
        }
        if ("unity".equalsIgnoreCase(sdkName)) {
            return SNEvent.AdPlatform.UNITYADS;
        }
        if ("baidu".equalsIgnoreCase(sdkName)) {
            return SNEvent.AdPlatform.BQT;
        }
        if ("ks".equalsIgnoreCase(sdkName)) {
            return SNEvent.AdPlatform.KUAISHOU;
        }
        if ("sigmob".equalsIgnoreCase(sdkName)) {
            return SNEvent.AdPlatform.SIGMOB;
        }

        // Both "gdt" above and this custom name map to YLH.
        if ("YLH_bidding".equalsIgnoreCase(ecpmInfo.getCustomSdkName())) {
            return SNEvent.AdPlatform.YLH;
        }

        return SNEvent.AdPlatform.UNKNOWN;

    }

    /**
     * Null info, a null eCPM string or a non-numeric one all return 0, so 0 cannot tell a missing
     * value from a real zero. "123.45" gives 123.45; a null string throws inside parseDouble and
     * is caught by the broad catch.
     */
    public static double getEcpmValue(MediationAdEcpmInfo info) {
        if (info == null) {
            return 0;
        }
        try {
            return Double.parseDouble(info.getEcpm());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns an empty string only for null info; otherwise getSlotId is returned as is, and it
     * may itself be null.
     */
    public static String getSlotId(MediationAdEcpmInfo ecpmInfo) {
        if (ecpmInfo == null) {
            return "";
        }

        return ecpmInfo.getSlotId();
    }

    /**
     * String.valueOf turns a null getter result into the text "null" instead of dropping the key,
     * so all six keys appear whenever JSON is returned. Null info and any failure both give an
     * empty string.
     */
    public static String buildEcpmJson(MediationAdEcpmInfo ecpmInfo) {
        if (ecpmInfo == null) {
            return "";
        }

        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("sdkName", String.valueOf(ecpmInfo.getSdkName()));
            jsonObject.put("customSdkName", String.valueOf(ecpmInfo.getCustomSdkName()));
            jsonObject.put("adNetworkRitId", String.valueOf(ecpmInfo.getSlotId()));
            jsonObject.put("preEcpm", String.valueOf(ecpmInfo.getEcpm()));
            jsonObject.put("requestId", String.valueOf(ecpmInfo.getRequestId()));
            jsonObject.put("reqBiddingType", String.valueOf(ecpmInfo.getReqBiddingType()));

            return jsonObject.toString();
        } catch (Exception e) {
            LogUtil.debug("获取GroMor消息失败");
            e.printStackTrace();
        }

        return "";
    }


    /**
     * True when AppGlobals.Account.sAccountId is non-null and non-empty; it does not look at the
     * sStage9 value used by buildAppIdJson.
     */
    public static boolean hasAppId() {
        return !TextUtils.isEmpty(AppGlobals.Account.sAccountId);
    }

    /**
     * Appends salt, server time and elapsed realtime as decimal text with no separators, then
     * hashes the result. Salt "s" with times 1000 and 42 hashes "s100042". elapsedRealtime counts
     * milliseconds since boot, so the input changes from one millisecond to the next.
     */
    public static String buildRequestSign() {
        long serverTime = ServerTimeManager.getInstance().getServerTime();
        long uptime = SystemClock.elapsedRealtime();
        String salt = AppInfo.getSignSalt();

        // 签名: md5(salt + 服务器时间 + 开机时长)
        StringBuilder token = new StringBuilder();
        token.append(salt).append(serverTime).append(uptime);
        return CryptoUtil.md5(token.toString());
    }
}
