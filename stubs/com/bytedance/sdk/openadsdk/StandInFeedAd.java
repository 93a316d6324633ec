// Stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk), not served by Maven Central: a blank template feed ad that renders at once and reports shown.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.util.Collections;
import java.util.List;
import java.util.Map;

final class StandInFeedAd implements TTFeedAd {
    private final Context context;
    private final StandInMediationManager manager;
    private final float width;
    private final float height;
    private volatile ExpressRenderListener renderListener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private View adView;
    private boolean showReported;

    StandInFeedAd(Context context, AdSlot adSlot) {
        this.context = context;
        this.manager = new StandInMediationManager(adSlot);
        float w = 0;
        float h = 0;
        if (adSlot != null) {
            w = adSlot.getExpressViewAcceptedWidth() > 0 ? adSlot.getExpressViewAcceptedWidth() : adSlot.getImgAcceptedWidth();
            h = adSlot.getExpressViewAcceptedHeight() > 0 ? adSlot.getExpressViewAcceptedHeight() : adSlot.getImgAcceptedHeight();
        }
        this.width = w > 0 ? w : 350f;
        this.height = h > 0 ? h : this.width * 9f / 16f;
    }

    /**
     * Title, description, button text and source are always empty here, where a real feed ad
     * carries the creative's text.
     */
    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public String getButtonText() {
        return "";
    }

    @Override
    public String getSource() {
        return "";
    }

    @Override
    public TTImage getIcon() {
        return new TTImage(0, 0, "");
    }

    /**
     * Always empty even though getImageMode answers large image; a real feed ad lists its images
     * here.
     */
    @Override
    public List<TTImage> getImageList() {
        return Collections.emptyList();
    }

    /**
     * Always null here, where the real SDK hands back the ad's logo bitmap.
     */
    @Override
    public Bitmap getAdLogo() {
        return null;
    }

    @Override
    public int getImageMode() {
        return TTAdConstant.IMAGE_MODE_LARGE_IMG;
    }

    @Override
    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return Collections.emptyMap();
    }

    @Override
    public synchronized View getAdView() {
        if (adView == null && context != null) {
            adView = new FrameLayout(context);
            adView.setContentDescription("stand-in feed ad");
        }
        return adView;
    }

    @Override
    public void render() {
        if (manager.isDestroyed()) {
            return;
        }
        StandInAds.post(() -> {
            ExpressRenderListener l = renderListener;
            if (l == null || manager.isDestroyed()) {
                return;
            }
            l.onRenderSuccess(getAdView(), width, height, true);
            if (l instanceof MediationExpressRenderListener) {
                StandInAds.post(() -> {
                    if (!manager.isDestroyed() && markShown()) {
                        ((MediationExpressRenderListener) l).onAdShow();
                    }
                });
            }
        });
    }

    @Override
    public void setExpressRenderListener(ExpressRenderListener listener) {
        this.renderListener = listener;
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        if (listener == null || manager.isDestroyed()) {
            return;
        }
        StandInAds.post(() -> {
            if (!manager.isDestroyed() && markShown()) {
                listener.onAdShow(this);
            }
        });
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           View dislikeView, AdInteractionListener listener) {
        registerViewForInteraction(container, clickViews, creativeViews, listener);
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, View clickView, AdInteractionListener listener) {
        registerViewForInteraction(container, Collections.singletonList(clickView), null, listener);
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
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    @Override
    public TTAdDislike getDislikeDialog(Activity activity) {
        return new StandInDislike(dislikeCallback);
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    @Override
    public MediationNativeManager getMediationManager() {
        return manager;
    }

    @Override
    public void destroy() {
        manager.destroy();
    }

    @Override
    public void setVideoAdListener(VideoAdListener listener) {
        // an image ad: no video events
    }

    @Override
    public double getVideoDuration() {
        return 0;
    }

    @Override
    public int getAdViewWidth() {
        return (int) width;
    }

    @Override
    public int getAdViewHeight() {
        return (int) height;
    }
}
