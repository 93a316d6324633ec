/*
 * Builds the report map for a splash ad loaded during preload, with the listener's adId and scene,
 * action 102 and the ad's show eCPM.
 */
package com.dalsanex.lib_common_ad.preload;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.util.HashMap;

class SplashSuccessReport extends HashMap<String, String> {
    final SplashLoadListener listener;
    final CSJSplashAd ad;

    SplashSuccessReport(SplashLoadListener listener, CSJSplashAd ad) {
        this.listener = listener;
        this.ad = ad;
        put("path", "app");
        put("slot_id", "preload");
        put("ad_pf", "gromore");
        put("ad_id", this.listener.adId);
        put("ad_type", "splash");
        put("preload_scene", listener.scene);
        // getShowEcpm comes from the ad's mediation manager and is converted by
        // AdPreloader.buildEcpmJson.
        put("gromore_ad_info", AdPreloader.buildEcpmJson(this.ad.getMediationManager().getShowEcpm()));
        put("action", "102");
    }
}
