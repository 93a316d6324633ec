// Stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk), not served by Maven Central: a blank full-screen video ad that plays to the end and closes.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;

import java.util.Collections;
import java.util.Map;

final class StandInFullScreenVideoAd implements TTFullScreenVideoAd {
    private final StandInMediationManager manager;
    private final long expiration = System.currentTimeMillis() + 60L * 60L * 1000L;
    private volatile FullScreenVideoAdInteractionListener listener;
    private boolean shown;

    StandInFullScreenVideoAd(AdSlot adSlot) {
        this.manager = new StandInMediationManager(adSlot);
    }

    @Override
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void showFullScreenVideoAd(Activity activity) {
        if (shown || manager.isDestroyed()) {
            return;
        }
        shown = true;
        manager.markShown();
        StandInAds.countShow();
        StandInAds.post(() -> {
            FullScreenVideoAdInteractionListener l = listener;
            if (l == null || manager.isDestroyed()) {
                return;
            }
            l.onAdShow();
            StandInAds.post(() -> {
                FullScreenVideoAdInteractionListener l2 = listener;
                if (l2 == null || manager.isDestroyed()) {
                    return;
                }
                l2.onVideoComplete();
                StandInAds.post(() -> {
                    FullScreenVideoAdInteractionListener l3 = listener;
                    if (l3 != null && !manager.isDestroyed()) {
                        l3.onAdClose();
                    }
                });
            });
        });
    }

    @Override
    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes ritScenes, String scenes) {
        showFullScreenVideoAd(activity);
    }

    /**
     * The listener is dropped here, so no download events come, unlike the real SDK.
     */
    @Override
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    @Override
    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    @Override
    public int getFullVideoAdType() {
        return 0;
    }

    @Override
    public long getExpirationTimestamp() {
        return expiration;
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return Collections.emptyMap();
    }

    @Override
    public MediationFullScreenManager getMediationManager() {
        return manager;
    }
}
