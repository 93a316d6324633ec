// Stand-in for the Pangle / CSJ ad SDK's GroMore mediation (com.bytedance.sdk.openadsdk.mediation), not served by Maven Central: the mediation side of a loaded feed / template ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationNativeManager extends MediationBaseManager {
    /** Whether the ad is a template (express) ad: render() then its ad view. The stand-in's always are. */
    boolean isExpress();

    boolean hasDislike();

    void onPause();

    void onResume();

    void destroy();
}
