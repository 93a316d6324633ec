// Stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk), not served by Maven Central: the SDK's entry point; nothing is contacted.
package com.bytedance.sdk.openadsdk;

/**
 * There is nothing to initialise, so {@link #isSdkReady()} is true from the start (the app's code
 * waits, retrying every 100 ms, while it is false), unless a test set it with
 * {@link StandInAds#setSdkReady}. Load failures are set through {@link StandInAds}.
 */
public final class TTAdSdk {

    private static final TTAdManager MANAGER = new StandInAdManager();

    private TTAdSdk() {
    }

    public static boolean isSdkReady() {
        Boolean override = StandInAds.sdkReadyOverride();
        return override == null || override;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
