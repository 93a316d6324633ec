// Stand-in for the Pangle / CSJ ad SDK's GroMore mediation (com.bytedance.sdk.openadsdk.mediation), not served by Maven Central: render/show/click callbacks of a template (express) feed ad.
package com.bytedance.sdk.openadsdk.mediation.ad;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;

public interface MediationExpressRenderListener extends TTNativeAd.ExpressRenderListener {
    void onRenderFail(View view, String msg, int code);

    void onAdClick();

    void onAdShow();
}
