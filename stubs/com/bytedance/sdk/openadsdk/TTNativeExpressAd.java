// Stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk), not served by Maven Central: a loaded template (express) ad: banner, feed or interstitial.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.util.Map;

public interface TTNativeExpressAd {

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    void setExpressInteractionListener(AdInteractionListener listener);

    /**
     * Reports onRenderSuccess with the blank ad view; then onAdShow, unless the ad is shown as an
     * interstitial through {@link #showInteractionExpressAd}.
     */
    void render();

    /** Interstitial use: reports onAdShow, then (AdInteractionListener) onAdDismiss. */
    void showInteractionExpressAd(Activity activity);

    /** The blank ad view (a FrameLayout). */
    View getExpressAdView();

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    TTAdDislike getDislikeDialog(Activity activity);

    void setDownloadListener(TTAppDownloadListener listener);

    int getInteractionType();

    int getImageMode();

    Map<String, Object> getMediaExtraInfo();

    MediationNativeManager getMediationManager();

    void destroy();
}
