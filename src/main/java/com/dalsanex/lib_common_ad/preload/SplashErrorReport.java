/*
 * Builds the report map for a splash ad that failed to load during preload, from the listener's
 * adId and scene plus the SDK error.
 */
package com.dalsanex.lib_common_ad.preload;

import com.bytedance.sdk.openadsdk.CSJAdError;

import java.util.HashMap;

class SplashErrorReport extends HashMap<String, String> {
    final SplashLoadListener listener;
    final CSJAdError error;

    SplashErrorReport(SplashLoadListener listener, CSJAdError error) {
        this.listener = listener;
        this.error = error;
        put("path", "app");
        put("slot_id", "preload");
        put("ad_pf", "gromore");
        put("ad_id", listener.adId);
        put("ad_type", "splash");
        put("preload_scene", listener.scene);
        // Unlike the full-screen and interstitial error reports, code and message are joined by
        // one space here.
        put("msg", error.getCode() + " " + error.getMsg());
        put("action", "404");
    }
}
