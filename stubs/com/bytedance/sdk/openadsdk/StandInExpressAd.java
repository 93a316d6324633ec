// Stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk), not served by Maven Central: a blank template ad that renders at once, reports shown and, as an interstitial, dismissed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.util.Collections;
import java.util.Map;

final class StandInExpressAd implements TTNativeExpressAd {
    // transient: the app's ad report serializes the loaded ad with Gson; the Context, view and listeners stay out of it
    private final transient Context context;
    private final StandInMediationManager manager;
    private final float width;
    private final float height;
    private transient volatile ExpressAdInteractionListener listener;
    private transient TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private transient View adView;
    private volatile boolean interstitial;
    private boolean showReported;

    StandInExpressAd(Context context, AdSlot adSlot) {
        this.context = context;
        this.manager = new StandInMediationManager(adSlot);
        float w = adSlot == null ? 0 : adSlot.getExpressViewAcceptedWidth();
        float h = adSlot == null ? 0 : adSlot.getExpressViewAcceptedHeight();
        this.width = w > 0 ? w : 350f;
        this.height = h > 0 ? h : this.width * 9f / 16f;
    }

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void render() {
        if (manager.isDestroyed()) {
            return;
        }
        StandInAds.post(() -> {
            ExpressAdInteractionListener l = listener;
            if (l == null || manager.isDestroyed()) {
                return;
            }
            l.onRenderSuccess(getExpressAdView(), width, height);
            StandInAds.post(() -> {
                ExpressAdInteractionListener l2 = listener;
                if (l2 != null && !interstitial && !manager.isDestroyed() && markShown()) {
                    l2.onAdShow(getExpressAdView(), getInteractionType());
                }
            });
        });
    }

    @Override
    public void showInteractionExpressAd(Activity activity) {
        if (manager.isDestroyed()) {
            return;
        }
        interstitial = true;
        StandInAds.post(() -> {
            ExpressAdInteractionListener l = listener;
            if (l == null || manager.isDestroyed() || !markShown()) {
                return;
            }
            l.onAdShow(getExpressAdView(), getInteractionType());
            StandInAds.post(() -> {
                ExpressAdInteractionListener l2 = listener;
                if (l2 instanceof AdInteractionListener && !manager.isDestroyed()) {
                    ((AdInteractionListener) l2).onAdDismiss();
                }
            });
        });
    }

    /** The first call marks the ad shown (counted once) and answers true. */
    private synchronized boolean markShown() {
        if (showReported) {
            return false;
        }
        showReported = true;
        manager.markShown();
        StandInAds.countShow();
        return true;
    }

    @Override
    public synchronized View getExpressAdView() {
        if (adView == null && context != null) {
            adView = new FrameLayout(context);
            adView.setContentDescription("stand-in express ad");
        }
        return adView;
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    @Override
    public TTAdDislike getDislikeDialog(Activity activity) {
        return new StandInDislike(dislikeCallback);
    }

    /**
     * The listener is dropped, so no download events ever come from this stub; the real SDK
     * reports app download progress to it.
     */
    @Override
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    @Override
    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    @Override
    public int getImageMode() {
        return TTAdConstant.IMAGE_MODE_LARGE_IMG;
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return Collections.emptyMap();
    }

    @Override
    public MediationNativeManager getMediationManager() {
        return manager;
    }

    @Override
    public void destroy() {
        manager.destroy();
    }
}
