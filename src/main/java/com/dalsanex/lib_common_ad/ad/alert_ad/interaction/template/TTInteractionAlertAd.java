/*
 * Wraps an express interstitial ad from the ad SDK as a pop-up alert. loadAd requests one ad,
 * keeps the first one returned, attaches the interaction and download listeners, and reports load
 * start and success or failure to the base class. show starts rendering once, and the
 * render-success callback then displays the ad on the activity that show saved, so display always
 * follows render. A show call made before the ad arrives sets showWhenLoaded, and the load
 * callback then calls show itself.
 */
package com.dalsanex.lib_common_ad.ad.alert_ad.interaction.template;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.dalsanex.lib_common_ad.preload.AdConfigCache;
import com.dalsanex.lib_common_ad.core.base.BaseAlertAd;
import com.dalsanex.lib_common_ad.downloads.AdDownloadListener;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 插入弹窗封装，自适应类型
 */
public class TTInteractionAlertAd extends BaseAlertAd {

    /**
     * Set by the load callback and cleared when the hosting activity is destroyed; show treats
     * null as not loaded yet.
     */
    private TTNativeExpressAd expressAd;

    /**
     * True until the first render; compareAndSet in show lets render run at most once per
     * instance.
     */
    private AtomicBoolean renderPending = new AtomicBoolean(true);

    /**
     * 调用show方法时广告尚未加载完成的标示
     */
    private boolean showWhenLoaded;

    /**
     * Saved by show and read by the render-success and load callbacks, so show must record it
     * before rendering starts.
     */
    private Activity activity;

    public TTInteractionAlertAd(AdGroupBean.AdConfig adConfig) {
        super(adConfig, "pic");
    }

    @Override
    public void loadAd(Activity activity) {
        // With no activity, falls back to the context held by AdConfigCache; otherwise uses the
        // application context.
        Context context = activity == null ? AdConfigCache.getInstance().context : activity.getApplication();
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);

        // Asks for a single ad with deep links supported, accepted size width 300 and height 0.
        AdSlot mNativeAdSlot = new AdSlot.Builder()
                .setCodeId(adConfig.codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300, 0)
                .build();

        reportLoadStart(null);
        mTTAdNative.loadNativeExpressAd(mNativeAdSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // The failure text is the message followed directly by the code, for example
                // "error" and 20001 give "error20001".
                onLoadResult(false, message + code, null);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list is reported as a load failure.
                if (ads == null || ads.isEmpty()) {
                    onLoadResult(false, "加载失败", null);
                    return;
                }

                expressAd = ads.get(0);
                reportLoadSuccess(expressAd, null);
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {

                    @Override
                    public void onAdDismiss() {
                        LogUtil.log( " tt insert ------ onAdDismiss ");
                        reportClose(true, null);
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                        LogUtil.log( " tt insert ------ onAdClicked ");
                        reportClick(null);
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        LogUtil.log( " tt insert ------ onAdShow ");
                        reportShow(null);
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        LogUtil.log( " tt insert ------ onRenderFail " + msg + code);
                        // A render failure is reported through the load-result path.
                        onLoadResult(false, msg + code, null);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        LogUtil.log( " tt insert ------ onRenderSuccess " + width + "  " + height);
                        // Display happens only after a successful render, on the activity recorded
                        // by show.
                        expressAd.showInteractionExpressAd(TTInteractionAlertAd.this.activity);
                    }
                });

                // Download events are tagged with the slot, platform, ad type, code id and extra
                // info.
                expressAd.setDownloadListener(new AdDownloadListener(adConfig.adSlot, adConfig.platform, adType, adConfig.codeId, getExtraInfo()));

                // Replays a show that arrived before loading finished.
                if (showWhenLoaded) {
                    show(TTInteractionAlertAd.this.activity);
                }
            }
        });
    }

    @Override
    public void show(Activity activity) {
        // Stored before the lock and the loaded check, so even the early-return path leaves the
        // activity for the later render callback.
        this.activity = activity;
        synchronized (this) {
            // 广告已加载完成时，仅首次调用会渲染并显示广告；
            // 未加载完成时保存标记，等广告加载完成时自动展示
            if (expressAd == null) {
                LogUtil.log(" ==== tt开始请求插屏 曝光" + adConfig.codeId);
                showWhenLoaded = true;
                return;
            }

            // Only the first show with a loaded ad renders; repeated calls are ignored.
            if (renderPending.compareAndSet(true, false)) {
                LogUtil.log(" ==== tt开始请求插屏曝光" + adConfig.codeId);
                expressAd.render();

                // Ties the ad's life to the activity: on destroy the ad is destroyed and nulled,
                // and the observer removes itself.
                if (activity instanceof AppCompatActivity) {
                    LogUtil.log( " 广告Activity 注册生命周期监听 ");
                    ((AppCompatActivity) activity).getLifecycle().addObserver(new LifecycleObserver() {

                        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                        void onDestroy() {
                            LogUtil.log( " 广告Activity 销毁了 ===== ");
                            if (expressAd != null) {
                                expressAd.destroy();
                                expressAd = null;
                            }
                            ((AppCompatActivity) activity).getLifecycle().removeObserver(this);
                        }
                    });
                }
            }
        }
    }
}
