/*
 * Shows a splash ad through CSJSplashAd with mediation, preferring a ready ad taken from
 * AdPreloader and otherwise loading one with a 15000 ms timeout. Both paths meet in
 * showLoadedSplash, which reports success with the ecpm info, attaches show, click and close
 * listeners, puts the splash view into the container and ties cleanup to the Activity lifecycle.
 * showSplash has to run first, because it stores the activity, container and size in fields that
 * the close listener later uses to preload the next splash. The loaded flag lets only the first
 * call to showLoadedSplash go through on each instance, and splashAd is cleared by whichever of
 * close or Activity destroy comes first.
 */
package com.dalsanex.lib_common_ad.ad.splash_ad;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.ralrobex.lib_common.AppFlags;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.MainThreadPoster;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.dalsanex.lib_common_ad.preload.AdPreloader;
import com.midevio.ads.SNADS;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class GroMoreSplashAd extends SplashAd {

    /**
     * These are saved by showSplash for use after it returns: the container for SNADS.showAd, and
     * the activity, width and height for the preload started on close.
     */
    private Activity activity;
    private ViewGroup container;
    private int width;
    private int height;

    /**
     * Holds the ad being shown, which comes either from the preload cache or from loadSplashAd; it
     * is set to null after close or Activity destroy, and each of those first destroys it through
     * the mediation manager.
     */
    private CSJSplashAd splashAd;
    //去除两次加载成功回调
    private final AtomicBoolean loaded = new AtomicBoolean(true);

    public GroMoreSplashAd(AdGroupBean.AdConfig config) {
        super(config);
    }

    @Override
    public void showSplash(Activity activity, ViewGroup container, View skipContainer) {
        // Until the SDK reports ready, the call is retried every 100 ms through MainThreadPoster
        // and showAfterSdkReady with the same arguments, and no field is set before readiness.
        if (!TTAdSdk.isSdkReady()) {
            MainThreadPoster.postDelayed(() -> showAfterSdkReady(activity, container, skipContainer), 100);
            return;
        }
        int displayWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int displayHeight = activity.getResources().getDisplayMetrics().heightPixels;
        // A container that has not been laid out yet (size 0) falls back to the display size in
        // pixels; for example, a 0 x 0 container on a 1080 x 2340 display requests 1080 x 2340.
        int width = container.getWidth() > 0 ? container.getWidth() : displayWidth;
        int height = container.getHeight() > 0 ? container.getHeight() : displayHeight;

        this.activity = activity;
        this.container = container;
        this.width = width;
        this.height = height;

        String userId = ServiceLocator.getLoginInfoProvider().getUid();
        //缓存中预加载的广告
        CSJSplashAd preloadAd = AdPreloader.takeSplashAd(config.codeId);
        // A cached ad for this code id is used only if it is non-null and its mediation manager
        // says it is ready, and onCacheResult reports the hit or the miss either way.
        boolean isPreloadReady = preloadAd != null && preloadAd.getMediationManager().isReady();
        LogUtil.d(" ==== GroMore 是否从缓存中获取的开屏 ===== " + isPreloadReady + " " + config.codeId);
        onCacheResult(isPreloadReady, null);
        if (isPreloadReady) {
            //展示预加载的广告
            splashAd = preloadAd;
            showLoadedSplash();
        } else {
            //normal load
            TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
            //额外的广告加载信息
            AdSlot adSlot = new AdSlot.Builder()
                    .setUserID(userId)
                    .setCodeId(config.codeId)
                    .setImageAcceptedSize(width, height)
                    .setMediationAdSlot(new MediationAdSlot.Builder().setBidNotify(true).build())
                    .build();
            //广告拉取超时时间，单位：ms
            adNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
                // A loaded ad goes straight to showLoadedSplash; of the render callbacks below,
                // only the failure one reports anything.
                @Override
                public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                    splashAd = csjSplashAd;
                    showLoadedSplash();
                }

                @Override
                public void onSplashLoadFail(CSJAdError csjAdError) {
                    // Load failures pass false and render failures pass true, so listeners can
                    // tell them apart; the message is the error code followed by the SDK message.
                    onLoadFail(false, csjAdError.getCode() + " " + csjAdError.getMsg(), null);
                }

                @Override
                public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {

                }

                @Override
                public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                    onLoadFail(true, csjAdError.getCode() + " " + csjAdError.getMsg(), null);
                }
            }, 15000);
        }
    }

    private void showLoadedSplash() {
        // The loaded flag starts true and the first call sets it to false; any later call on this
        // instance, such as a duplicate load-success callback, returns here without showing
        // anything, and nothing sets the flag back.
        if (!loaded.compareAndSet(true, false)) {
            LogUtil.d(" ==== GroMore 开屏 onSplashAdLoadedComplete 第二次调用");
            return;
        }
        // A null ad, for example a null argument from onSplashLoadSuccess, is reported as a load
        // failure instead of being shown.
        if (splashAd == null) {
            onLoadFail(false, "加载失败 TTSplashAd 为null", null);
            return;
        }
        // Each event report carries gromore_ad_info, the JSON that AdPreloader.buildEcpmJson
        // builds from the mediation manager's show ecpm at that moment.
        onLoadSuccess(new HashMap<String, String>() {
            {
                put("gromore_ad_info", AdPreloader.buildEcpmJson(splashAd.getMediationManager().getShowEcpm()));
            }
        });
        splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            // This guard is local to the listener and makes onAdClose, the destroy and the
            // follow-up preload happen at most once, even if close is delivered twice.
            private AtomicBoolean closed = new AtomicBoolean(false);

            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                onAdShow(new HashMap<String, String>() {
                    {
                        put("gromore_ad_info", AdPreloader.buildEcpmJson(splashAd.getMediationManager().getShowEcpm()));
                    }
                });
                // SNADS is notified only when AdPreloader.isAdAllowed returns true, and the
                // platform, slot id and ecpm value are all read from the same show ecpm.
                if (AdPreloader.isAdAllowed()) {
                    SNADS.showAd(container,
                            AdPreloader.getAdPlatform(splashAd.getMediationManager().getShowEcpm()),
                            AdPreloader.getSlotId(splashAd.getMediationManager().getShowEcpm()),
                            AdPreloader.getEcpmValue(splashAd.getMediationManager().getShowEcpm())
                    );
                }
                "1".equals(config.isTouch);
            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                onAdClick(new HashMap<String, String>() {
                    {
                        put("gromore_ad_info", AdPreloader.buildEcpmJson(splashAd.getMediationManager().getShowEcpm()));
                    }
                });
                if (AdPreloader.isAdAllowed()) {
                    SNADS.clickAd(AdPreloader.getAdPlatform(splashAd.getMediationManager().getShowEcpm()),
                            AdPreloader.getSlotId(splashAd.getMediationManager().getShowEcpm())
                    );
                }
            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                if (closed.getAndSet(true)) {
                    return;
                }
                onAdClose(new HashMap<String, String>() {
                    {
                        put("gromore_ad_info", AdPreloader.buildEcpmJson(splashAd.getMediationManager().getShowEcpm()));
                    }
                });
                // Destroying the ad here and setting splashAd to null makes the Activity
                // ON_DESTROY observer skip its own destroy.
                splashAd.getMediationManager().destroy();
                splashAd = null;
                // The next splash is preloaded only when both the app-wide auto-load flag and this
                // config's autoPreload are on, and it uses the size stored by showSplash.
                if (AppFlags.isAutoLoadAdEnabled()) {
                    if (config != null && config.autoPreload) {
                        //开始预加载
                        AdPreloader.preloadSplash(activity, false, width, height, config.codeId, "3", null);
                    }
                }
            }
        });
        // The view is shown after the listener is set, so onSplashAdShow is received.
        splashAd.showSplashView(container);
        // Only AppCompatActivity exposes a Lifecycle; for it, the observer destroys a splash that
        // was never closed and then removes itself, so it runs once.
        if (activity instanceof AppCompatActivity) {
            LogUtil.d(" 开屏广告Activity 注册生命周期监听 ");
            ((AppCompatActivity) activity).getLifecycle().addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                void onDestroy() {
                    LogUtil.d(" 开屏广告Activity 销毁了 ===== " + (splashAd == null));
                    if (splashAd != null) {
                        splashAd.getMediationManager().destroy();
                        splashAd = null;
                    }
                    ((AppCompatActivity) activity).getLifecycle().removeObserver(this);
                }
            });
        }
    }

    private void showAfterSdkReady(Activity activity, ViewGroup container, View skipContainer) {
        // Control goes back through showSplash, so the SDK readiness check repeats before anything
        // else runs.
        showSplash(activity, container, skipContainer);
    }

}
