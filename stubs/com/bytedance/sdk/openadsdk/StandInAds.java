// Stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk), not served by Maven Central: the stand-in's own switchboard (no such class in the real SDK) that tests set.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

/**
 * The plain ad SDK stand-in: no network, no real ads, nothing paid or counted. A load answers with
 * a blank ad whose view is a plain {@link android.widget.FrameLayout}; showing it reports shown,
 * (for videos) watched to the end and, for a reward video, the reward verified, then closed. Every
 * callback is posted on the main thread, one step after the other, in the order the real SDK uses.
 *
 * <p>Loads succeed unless a test said otherwise:
 * <ul>
 *   <li>{@link #failNextLoads(int, String)}: every load from now on answers the load listener's
 *       error callback ({@code onError(code, msg)}, {@code onSplashLoadFail(CSJAdError)}) until
 *       {@link #reset()};</li>
 *   <li>{@link #failNextLoads(int, int, String)}: only the next {@code count} loads fail;</li>
 *   <li>{@link #setSdkReady(boolean)}: what {@link TTAdSdk#isSdkReady()} answers, instead of
 *       the default true ({@link #reset()} goes back to true);</li>
 *   <li>{@link #loadCount()} / {@link #showCount()}: loads asked for / ads shown since the last reset.</li>
 * </ul>
 */
public final class StandInAds {

    /** The error code a failed load reports when a test gave none (the SDK's "no ad" code). */
    public static final int DEFAULT_ERROR_CODE = 20001;

    private static int failRemaining;      // 0: loads succeed; > 0: that many fail; -1: all fail
    private static int failCode = DEFAULT_ERROR_CODE;
    private static String failMsg = "no ad";
    private static Boolean sdkReadyOverride;
    private static int loads;
    private static int shows;
    private static int serial;

    private StandInAds() {
    }

    /** Every load from now on fails with {@code code}/{@code msg}, until {@link #reset()}. */
    public static synchronized void failNextLoads(int code, String msg) {
        failRemaining = -1;
        failCode = code;
        failMsg = msg;
    }

    /** The next {@code count} loads fail with {@code code}/{@code msg}; the ones after succeed. */
    public static synchronized void failNextLoads(int count, int code, String msg) {
        failRemaining = Math.max(0, count);
        failCode = code;
        failMsg = msg;
    }

    /** Makes {@link TTAdSdk#isSdkReady()} answer {@code ready}, until {@link #reset()}. */
    public static synchronized void setSdkReady(boolean ready) {
        sdkReadyOverride = ready;
    }

    /** Loads succeed again, the SDK is ready again and the counters go back to 0. */
    public static synchronized void reset() {
        failRemaining = 0;
        failCode = DEFAULT_ERROR_CODE;
        failMsg = "no ad";
        sdkReadyOverride = null;
        loads = 0;
        shows = 0;
    }

    /** How many ad loads the code asked for since the last {@link #reset()}. */
    public static synchronized int loadCount() {
        return loads;
    }

    /** How many ads the code showed since the last {@link #reset()}. */
    public static synchronized int showCount() {
        return shows;
    }

    // ---- used by the stand-in classes of this package ----

    static synchronized Boolean sdkReadyOverride() {
        return sdkReadyOverride;
    }

    /** Counts a load; answers the error it must report, or null when it succeeds. */
    static synchronized CSJAdError beginLoad() {
        loads++;
        if (failRemaining == 0) {
            return null;
        }
        if (failRemaining > 0) {
            failRemaining--;
        }
        return error(failCode, failMsg);
    }

    static synchronized void countShow() {
        shows++;
    }

    static synchronized String nextRequestId() {
        return "stand-in-" + (++serial);
    }

    static CSJAdError error(final int code, final String msg) {
        return new CSJAdError() {
            @Override
            public int getCode() {
                return code;
            }

            @Override
            public String getMsg() {
                return msg;
            }
        };
    }

    /** Posts {@code step} on the main thread, after what is already queued there. */
    static void post(Runnable step) {
        new Handler(Looper.getMainLooper()).post(step);
    }
}
