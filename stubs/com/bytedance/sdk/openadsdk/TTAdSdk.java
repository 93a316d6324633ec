// Stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk), not served by Maven Central: the SDK's entry point; init and start report success, nothing is contacted.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * init/start do no work and report success (posted on the main thread). There is nothing to wait
 * for, so {@link #isSdkReady()} is true from the start (the app's code waits, retrying every 100 ms,
 * while it is false), unless a test set it with {@link StandInAds#setSdkReady}. Load failures are
 * set through {@link StandInAds}.
 */
public final class TTAdSdk {
    public static final String SDK_VERSION_NAME = "stand-in";

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public interface Callback extends InitCallback {
    }

    private static final TTAdManager MANAGER = new StandInAdManager();

    private TTAdSdk() {
    }

    public static boolean init(Context context, TTAdConfig config) {
        return true;
    }

    @Deprecated
    public static void init(Context context, TTAdConfig config, final InitCallback callback) {
        init(context, config);
        if (callback != null) {
            StandInAds.post(callback::success);
        }
    }

    public static void start(final Callback callback) {
        if (callback != null) {
            StandInAds.post(callback::success);
        }
    }

    public static boolean isSdkReady() {
        Boolean override = StandInAds.sdkReadyOverride();
        return override == null || override;
    }

    @Deprecated
    public static boolean isInitSuccess() {
        return isSdkReady();
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public static void updateAdConfig(TTAdConfig config) {
    }
}
