// Stand-in for the Pangle / CSJ ad SDK's GroMore mediation (com.bytedance.sdk.openadsdk.mediation), not served by Maven Central: the mediation side of a loaded ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationSplashManager extends MediationBaseManager {
    void destroy();
}
