// Stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk), not served by Maven Central: a loaded full-screen (interstitial) video ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;

import java.util.Map;

public interface TTFullScreenVideoAd {

    interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    /** Reports onAdShow, onVideoComplete, onAdClose (once per ad; a second show does nothing). */
    void showFullScreenVideoAd(Activity activity);

    void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes ritScenes, String scenes);

    void setDownloadListener(TTAppDownloadListener listener);

    int getInteractionType();

    int getFullVideoAdType();

    long getExpirationTimestamp();

    Map<String, Object> getMediaExtraInfo();

    MediationFullScreenManager getMediationManager();
}
