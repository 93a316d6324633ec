/*
 * Wraps a full-screen video ad as a pop-up alert: loadAd takes a preloaded ad from the AdPreloader
 * cache or requests a new one from the ad SDK, and show displays it once. Two flags fix the order
 * of calls: awaitingLoad flips once when the first load completes, and notShown flips once on the
 * first display, so duplicate load callbacks and repeated show calls are ignored. If show runs
 * before loading finishes, it sets showPending and saves the activity, and onAdLoaded then calls
 * show again. Interaction callbacks report show, click, skip and close to the base class, and a
 * close can trigger a preload of the same code id.
 */
package com.dalsanex.lib_common_ad.ad.alert_ad.interaction.template;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.v7.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.ralrobex.lib_common.AppFlags;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.MainThreadPoster;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.dalsanex.lib_common_ad.preload.AdPreloader;
import com.dalsanex.lib_common_ad.core.base.BaseAlertAd;
import com.midevio.ads.SNADS;

import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 插入弹窗封装，全屏类型
 */
public class GroMoreInteractionFullAlertAd extends BaseAlertAd {

    /**
     * Set either from the preload cache or from the cached-video callback; every interaction
     * callback reads it to get the eCPM data of the ad being shown.
     */
    private TTFullScreenVideoAd fullScreenAd;

    /**
     * Set when show runs before loading has finished; onAdLoaded checks it to display the ad as
     * soon as it is ready.
     */
    private boolean showPending = false;


    /**
     * The activity from the latest show call; onAdLoaded passes it back to show when a show was
     * pending.
     */
    private Activity activity;

    /**
     * True until the first display; compareAndSet in show means the listener is set and a display
     * is attempted at most once per instance.
     */
    private final AtomicBoolean notShown = new AtomicBoolean(true);
    /**
     * True until the first load completes; onAdLoaded flips it so a second load callback is
     * ignored, and show treats the ad as ready only once it is false.
     */
    private final AtomicBoolean awaitingLoad = new AtomicBoolean(true);

    /**
     * Uses the "pic_full" ad type; subclasses pass their own type through the protected
     * constructor.
     */
    public GroMoreInteractionFullAlertAd(AdGroupBean.AdConfig adConfig) {
        this(adConfig, "pic_full");
    }

    protected GroMoreInteractionFullAlertAd(AdGroupBean.AdConfig adConfig, String adType) {
        super(adConfig, adType);
    }

    /**
     * 取预加载的广告（插全屏缓存）
     */
    protected TTFullScreenVideoAd takeCachedAd(String codeId) {
        // Overridable so a subclass can draw from another cache; a null or not-ready result makes
        // loadAd fall back to a network request.
        return AdPreloader.takeFullScreenAd(codeId);
    }

    /**
     * 关闭后重新预加载同一代码位
     */
    protected void preloadNext(Activity activity) {
        AdPreloader.preloadFullScreenWithCallback(activity, false, Collections.singletonList(adConfig.codeId), "3", null);
    }

    /**
     * Re-enters loadAd; the delayed poll calls it while the SDK is not ready, so loading is
     * retried every 100 ms until it is.
     */
    private void retryLoad(Activity activity) {
        loadAd(activity);
    }

    private void onAdLoaded() {
        // Only the first caller sees true here, whether it came from the cache path or from the
        // cached-video callback.
        boolean first = awaitingLoad.compareAndSet(true, false);

        if (!first) {
            LogUtil.log( " ==== GroMore 插屏 onNativeAdLoaded 第二次调用");
            return;
        }

        LogUtil.log( " ==== GroMore onInterstitialAdLoaded ");
        // Sends the shown ad's eCPM, as JSON, along with the load-success report.
        reportLoadSuccess(null, new HashMap<String, String>() {{
            put("gromore_ad_info", AdPreloader.buildEcpmJson(fullScreenAd.getMediationManager().getShowEcpm()));
        }});

        // Completes a show request that arrived before loading finished, using the activity saved
        // by that earlier call.
        if (showPending) {
            show(activity);
        }
    }

    @Override
    public void loadAd(Activity activity) {
        // Polls on the main thread instead of failing: while the SDK is not ready, nothing is
        // reported and loadAd runs again after 100 ms.
        if (!TTAdSdk.isSdkReady()) {
            MainThreadPoster.postDelayed(() -> retryLoad(activity), 100L);
            return;
        }

        reportLoadStart(null);
        fullScreenAd = takeCachedAd(adConfig.codeId);
        LogUtil.log( " ==== GroMore 插全屏是从缓存中获取的吗 " + (fullScreenAd != null));
        // A cached ad is used only if its mediation manager says it is ready; otherwise a fresh
        // request is made and the field is replaced when the video is cached.
        if (fullScreenAd != null && fullScreenAd.getMediationManager().isReady()) {
            onAdLoaded();
        } else {
            // Requests orientation 1 with bidding turned on; the same app-id JSON is attached
            // under each mediated network key.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(adConfig.codeId)
                    .setUserID(ServiceLocator.getLoginInfoProvider().getUid())
                    .setOrientation(1) //设置期望视频播放的方向
                    .setMediationAdSlot(new MediationAdSlot.Builder()
                            .setBidNotify(true) //true表示开启bidding
                            .setExtraObject("pangle", AdPreloader.buildAppIdJson())
                            .setExtraObject("gdt", AdPreloader.buildAppIdJson())
                            .setExtraObject("baidu", AdPreloader.buildAppIdJson())
                            .setExtraObject("ks", AdPreloader.buildAppIdJson())
                            .build())
                    .build();

            TTAdManager adManager = TTAdSdk.getAdManager();
            TTAdNative adNativeLoader = adManager.createAdNative(activity);
            adNativeLoader.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

                @Override
                public void onError(int code, String msg) {
                    LogUtil.log( " ==== GroMore onInterstitialFullAdLoadFail " + code + "  " + msg);
                    // A load failure goes to the base class with code and message joined by a
                    // space, for example code 40000 with "timeout" gives "40000 timeout".
                    onLoadResult(false, code + " " + msg, null);
                }

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                }

                @Override
                public void onFullScreenVideoCached() {

                }

                // Loading counts as complete only here, once the video is cached; the earlier load
                // callback is left empty.
                @Override
                public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                    //获取插屏广告的广告对象
                    fullScreenAd = ad;
                    onAdLoaded();
                }
            });
        }
    }

    @Override
    public void show(Activity activity) {
        synchronized (this) {
            LogUtil.log( " ====== GroMore 开始显示插全屏 ======= " + fullScreenAd + "   " + awaitingLoad.get() + "  " + notShown.get());
            // Saved before the readiness check so that a deferred show from onAdLoaded uses this
            // activity.
            this.activity = activity;
            synchronized (this) {
                // 广告已加载完成时，仅首次调用会显示广告；
                // 未加载完成时保存标记，等广告加载完成时自动展示
                if (fullScreenAd != null && !awaitingLoad.get()) {
                    // Only the first show after loading gets past this check; later calls do
                    // nothing.
                    if (notShown.compareAndSet(true, false)) {
                        LogUtil.log( " ======= GroMore 调用了显示插全屏 ========");
                        fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                            @Override
                            public void onSkippedVideo() {
                                reportSkip();
                            }

                            @Override
                            public void onVideoComplete() {
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                LogUtil.log( " ==== GroMore onInterstitialFullAdClicked ");
                                // 点击广告区域
                                reportClick(new HashMap<String, String>() {{
                                    put("gromore_ad_info", AdPreloader.buildEcpmJson(fullScreenAd.getMediationManager().getShowEcpm()));
                                }});
                                // The click is passed on to SNADS only when AdPreloader allows it,
                                // with the platform and slot id read from the shown eCPM data.
                                if (AdPreloader.isAdAllowed()) {
                                    SNADS.clickAd(AdPreloader.getAdPlatform(fullScreenAd.getMediationManager().getShowEcpm()),
                                            AdPreloader.getSlotId(fullScreenAd.getMediationManager().getShowEcpm()));
                                }
                            }

                            @Override
                            public void onAdShow() {
                                LogUtil.log( " ==== GroMore onInterstitialFullAdShow ");
                                reportShow(new HashMap<String, String>() {{
                                    put("gromore_ad_info", AdPreloader.buildEcpmJson(fullScreenAd.getMediationManager().getShowEcpm()));
                                }});

                                if (AdPreloader.isAdAllowed()) {
                                    SNADS.showAd(null,
                                            AdPreloader.getAdPlatform(fullScreenAd.getMediationManager().getShowEcpm()),
                                            AdPreloader.getSlotId(fullScreenAd.getMediationManager().getShowEcpm()),
                                            AdPreloader.getEcpmValue(fullScreenAd.getMediationManager().getShowEcpm()));
                                }
                            }

                            @Override
                            public void onAdClose() {
                                LogUtil.log( " ==== GroMore onInterstitialFullAdClose ");
                                // Marks the alert finished first, then reports the close with the
                                // shown eCPM.
                                markFinished(true);
                                reportClose(true, new HashMap<String, String>() {{
                                    put("gromore_ad_info", AdPreloader.buildEcpmJson(fullScreenAd.getMediationManager().getShowEcpm()));
                                }});
                                // Preloading the same code id after a close needs both the global
                                // auto-load flag and the config's autoPreload.
                                if (AppFlags.isAutoLoadAdEnabled() && adConfig != null && adConfig.autoPreload) {
                                    preloadNext(activity);
                                }
                            }
                        });
                        // When the config asks to wait and the activity has a lifecycle, display
                        // is deferred to ON_RESUME, which the lifecycle delivers at once if the
                        // activity is already resumed; the observer removes itself after showing
                        // or on destroy, so it never outlives the activity.
                        if (AdPreloader.isWaitConfig(adConfig)
                                && activity instanceof AppCompatActivity) {
                            ((AppCompatActivity) activity).getLifecycle().addObserver(new LifecycleObserver() {
                                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                                void onResume() {

                                    fullScreenAd.showFullScreenVideoAd(activity);
                                    ((AppCompatActivity) activity).getLifecycle().removeObserver(this);
                                }

                                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                                void onDestroy() {
                                    ((AppCompatActivity) activity).getLifecycle().removeObserver(this);
                                }
                            });
                        } else {
                            fullScreenAd.showFullScreenVideoAd(activity);
                        }
                    }
                } else {
                    // Not loaded yet: remember the request so that onAdLoaded calls show once
                    // loading completes.
                    showPending = true;
                }
            }
        }
    }
}
