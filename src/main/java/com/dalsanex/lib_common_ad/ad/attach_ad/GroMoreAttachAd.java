package com.dalsanex.lib_common_ad.ad.attach_ad;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.lib_common.util.MainThreadPoster;
import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.dalsanex.lib_common_ad.downloads.AdDownloadListener;
import com.dalsanex.lib_common_ad.preload.AdPreloader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * GroMore 信息流（模板渲染），优先使用 AdPreloader 预加载的广告
 */
public class GroMoreAttachAd extends AttachAd {

    /**
     * Null until a load succeeds, and null again after destroy(). The render callbacks check for
     * this.
     */
    private TTFeedAd feedAd;

    /**
     * @param isLandscape 横屏标记；信息流请求不区分方向
     */
    public GroMoreAttachAd(boolean isLandscape, AdGroupBean.AdConfig config) {
        super(config);
    }

    @Override
    public void showAd(Activity activity, ViewGroup container) {
        // If the SDK is not ready, retry every 100 ms. Loading is reported only once the SDK is
        // ready.
        if (!TTAdSdk.isSdkReady()) {
            MainThreadPoster.postDelayed(() -> showAd(activity, container), 100L);
            return;
        }
        // Runs through the container's message queue on the UI thread. The width fallback below
        // still covers a container that has not been laid out.
        container.post(() -> {
            onAdLoading(null);
            TTFeedAd preloadAd = AdPreloader.takeFeedAd(config.codeId);
            // A pooled ad that is not ready is not used, and a fresh ad is requested instead.
            boolean isPreloadReady = preloadAd != null && preloadAd.getMediationManager().isReady();
            LogUtil.d(" ==== GroMore 信息流是从缓存中获取的吗 " + isPreloadReady + " " + config.codeId);
            if (isPreloadReady) {
                onFeedLoaded(activity, container, preloadAd);
                return;
            }
            // Example: a container that is still 0 px wide on a 1080 px wide screen gives a
            // request of 1080 x 0. Only the width is fixed.
            int width = container.getWidth() > 0 ? container.getWidth()
                    : activity.getResources().getDisplayMetrics().widthPixels;
            TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(config.codeId)
                    .setUserID(ServiceLocator.getLoginInfoProvider().getUid())
                    .setImageAcceptedSize(width, 0)
                    .setAdCount(1)
                    .setMediationAdSlot(new MediationAdSlot.Builder()
                            .setBidNotify(true)
                            .build())
                    .build();
            adNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
                @Override
                public void onError(int code, String message) {
                    onAdFail(false, code + " " + message, null);
                }

                @Override
                public void onFeedAdLoad(List<TTFeedAd> ads) {
                    // A null or empty list is treated as a load failure.
                    if (ads == null || ads.isEmpty()) {
                        onAdFail(false, "加载失败", null);
                        return;
                    }
                    // Only the first ad is used, which matches setAdCount(1).
                    onFeedLoaded(activity, container, ads.get(0));
                }
            });
        });
    }

    private Map<String, String> ecpmExtras() {
        Map<String, String> extras = new HashMap<>();
        if (feedAd != null) {
            extras.put("gromore_ad_info", AdPreloader.buildEcpmJson(feedAd.getMediationManager().getShowEcpm()));
        }
        return extras;
    }

    private void onFeedLoaded(Activity activity, ViewGroup container, TTFeedAd ad) {
        feedAd = ad;
        // Loaded is reported before the express check. A self-rendered ad therefore reports loaded
        // and then a render failure.
        onAdLoaded(ecpmExtras());
        if (!feedAd.getMediationManager().isExpress()) {
            onAdFail(true, "不支持自渲染信息流", ecpmExtras());
            return;
        }
        feedAd.setDownloadListener(new AdDownloadListener(config.adSlot, config.platform, "flow", config.codeId, getVideoId()));
        feedAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // The view is removed first, then the dislike is reported, and the ad is released
                // last.
                container.removeAllViews();
                LogUtil.d(" ====== 点击了不喜欢 === " + position + "  " + value + "  " + enforce);
                GroMoreAttachAd.this.onAdDislike(value, ecpmExtras());
                destroy();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onShow() {
            }
        });
        feedAd.setExpressRenderListener(new MediationExpressRenderListener() {
            @Override
            public void onRenderFail(View view, String msg, int code) {
                onAdFail(true, msg + " " + code, ecpmExtras());
            }

            @Override
            public void onAdClick() {
                GroMoreAttachAd.this.onAdClick(ecpmExtras());
            }

            @Override
            public void onAdShow() {
                GroMoreAttachAd.this.onAdShow(ecpmExtras());
            }

            @Override
            public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                LogUtil.d(" -------- 返回的宽高 " + width + "  " + height);
                // feedAd can be null if destroy() ran before rendering finished.
                View adView = feedAd == null ? null : feedAd.getAdView();
                if (adView == null) {
                    return;
                }
                // The view is detached from any old parent first, because addView throws
                // IllegalStateException for a view that already has a parent.
                if (adView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                // Whatever the container held before is replaced by the ad.
                container.removeAllViews();
                container.addView(adView);
            }
        });
        feedAd.render();
        // Only AppCompatActivity hosts get automatic release. With any other activity, the ad is
        // destroyed only on dislike.
        if (activity instanceof AppCompatActivity) {
            ((AppCompatActivity) activity).getLifecycle().addObserver(new LifecycleObserver() {
                // The observer removes itself after running, so destroy is triggered once per
                // activity.
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                void onDestroy() {
                    destroy();
                    ((AppCompatActivity) activity).getLifecycle().removeObserver(this);
                }
            });
        }
    }

    /**
     * Safe to call twice, because the second call finds feedAd null.
     */
    private void destroy() {
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
    }
}
