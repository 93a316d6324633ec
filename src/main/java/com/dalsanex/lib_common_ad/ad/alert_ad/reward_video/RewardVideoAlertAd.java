package com.dalsanex.lib_common_ad.ad.alert_ad.reward_video;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.ralrobex.lib_common.AppFlags;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.lib_common.util.MainThreadPoster;
import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.dalsanex.lib_common_ad.core.base.BaseAlertAd;
import com.dalsanex.lib_common_ad.downloads.AdDownloadListener;
import com.dalsanex.lib_common_ad.preload.AdPreloader;
import com.midevio.ads.SNADS;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * GroMore 激励视频，优先使用 AdPreloader 预加载的广告
 */
public class RewardVideoAlertAd extends BaseAlertAd {

    /**
     * Holds either the ad taken from the preload pool or the one delivered by onRewardVideoCached.
     * It stays null until one of those arrives.
     */
    private TTRewardVideoAd rewardAd;

    /**
     * Set when show() is called before the ad is ready. onRewardAdLoaded then replays show with
     * the saved activity.
     */
    private boolean showPending = false;

    private Activity activity;

    /**
     * notShown makes sure one instance plays its ad at most once. awaitingLoad makes sure
     * onRewardAdLoaded runs at most once.
     */
    private final AtomicBoolean notShown = new AtomicBoolean(true);
    private final AtomicBoolean awaitingLoad = new AtomicBoolean(true);

    public RewardVideoAlertAd(AdGroupBean.AdConfig adConfig) {
        super(adConfig, "video");
    }

    /**
     * Builds a new map on each call so every report carries the current show eCPM. The map is
     * empty while there is no ad yet.
     */
    private Map<String, String> ecpmExtras() {
        Map<String, String> extras = new HashMap<>();
        if (rewardAd != null) {
            extras.put("gromore_ad_info", AdPreloader.buildEcpmJson(rewardAd.getMediationManager().getShowEcpm()));
        }
        return extras;
    }

    private void onRewardAdLoaded() {
        // Only the first success gets through. A repeated cache callback, or a pool hit followed
        // by a network callback, is logged and dropped.
        if (!awaitingLoad.compareAndSet(true, false)) {
            LogUtil.log(" ==== GroMore 激励视频 onRewardVideoCached 第二次调用");
            return;
        }
        LogUtil.log(" ==== GroMore onRewardVideoAdLoaded ");
        reportLoadSuccess(null, ecpmExtras());
        // show() was called before the ad was ready, so play it now with the activity it saved.
        if (showPending) {
            show(activity);
        }
    }

    @Override
    public void loadAd(Activity activity) {
        // If the SDK is not ready, retry every 100 ms on the main thread until it is. This happens
        // before reportLoadStart, so the start is reported only once.
        if (!TTAdSdk.isSdkReady()) {
            MainThreadPoster.postDelayed(() -> loadAd(activity), 100L);
            return;
        }

        reportLoadStart(null);
        // A pooled ad counts only if its mediation manager reports ready. Otherwise a fresh
        // request is made, and onRewardVideoCached replaces this reference.
        rewardAd = AdPreloader.takeRewardVideoAd(adConfig.codeId);
        LogUtil.log(" ==== GroMore 激励视频是从缓存中获取的吗 " + (rewardAd != null));
        if (rewardAd != null && rewardAd.getMediationManager().isReady()) {
            onRewardAdLoaded();
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adConfig.codeId)
                .setUserID(ServiceLocator.getLoginInfoProvider().getUid())
                .setOrientation(TTAdConstant.VERTICAL)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setBidNotify(true)
                        .setExtraObject("pangle", AdPreloader.buildAppIdJson())
                        .setExtraObject("gdt", AdPreloader.buildAppIdJson())
                        .setExtraObject("baidu", AdPreloader.buildAppIdJson())
                        .setExtraObject("ks", AdPreloader.buildAppIdJson())
                        .build())
                .build();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogUtil.log(" ==== GroMore onRewardVideoLoadFail " + code + "  " + msg);
                onLoadResult(false, code + " " + msg, null);
            }

            // Loaded is not the same as playable. Success is reported only from the cached
            // callback that hands over the ad.
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                rewardAd = ad;
                onRewardAdLoaded();
            }
        });
    }

    @Override
    public synchronized void show(Activity activity) {
        this.activity = activity;
        // 广告已加载完成时，仅首次调用会显示广告；未加载完成时保存标记，等广告加载完成时自动展示
        if (rewardAd == null || awaitingLoad.get()) {
            showPending = true;
            return;
        }
        if (!notShown.compareAndSet(true, false)) {
            return;
        }
        // The listeners are attached right before playing, so they bind to whichever ad is
        // actually shown, pooled or fresh.
        rewardAd.setDownloadListener(new AdDownloadListener(adConfig.adSlot, adConfig.platform, adType, adConfig.codeId, getExtraInfo()));
        rewardAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                LogUtil.log(" ==== GroMore onRewardedAdShow ");
                reportShow(ecpmExtras());
                // The SNADS calls run only when AdPreloader.isAdAllowed() is true. Platform, slot
                // id and value all come from the same show eCPM.
                if (AdPreloader.isAdAllowed()) {
                    SNADS.showAd(null,
                            AdPreloader.getAdPlatform(rewardAd.getMediationManager().getShowEcpm()),
                            AdPreloader.getSlotId(rewardAd.getMediationManager().getShowEcpm()),
                            AdPreloader.getEcpmValue(rewardAd.getMediationManager().getShowEcpm()));
                }
            }

            @Override
            public void onAdVideoBarClick() {
                LogUtil.log(" ==== GroMore onRewardClick ");
                reportClick(ecpmExtras());
                if (AdPreloader.isAdAllowed()) {
                    SNADS.clickAd(AdPreloader.getAdPlatform(rewardAd.getMediationManager().getShowEcpm()),
                            AdPreloader.getSlotId(rewardAd.getMediationManager().getShowEcpm()));
                }
            }

            @Override
            public void onAdClose() {
                LogUtil.log(" ==== GroMore onRewardedAdClosed ");
                // The close is always reported as valid. The reward result is reported separately
                // through markFinished.
                reportClose(true, ecpmExtras());
                // The pool is refilled only when both the global auto-load flag and this config's
                // autoPreload are on.
                if (AppFlags.isAutoLoadAdEnabled() && adConfig.autoPreload) {
                    AdPreloader.preloadRewardVideos(activity, false, Collections.singletonList(adConfig.codeId), "3");
                }
            }

            @Override
            public void onVideoComplete() {
                reportComplete(ecpmExtras());
            }

            @Override
            public void onVideoError() {
                // A playback error is reported as a failure after load, with rendered set to true.
                onLoadResult(true, "视频播放出错", ecpmExtras());
            }

            // 已废弃，结果以 onRewardArrived 为准
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
            }

            // The reward outcome is taken from here. isRewardValid is passed on unchanged,
            // including when it is false.
            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                LogUtil.log(" ==== GroMore onRewardArrived " + isRewardValid);
                markFinished(isRewardValid);
            }

            @Override
            public void onSkippedVideo() {
                reportSkip();
            }
        });
        rewardAd.showRewardVideoAd(activity);
    }
}
