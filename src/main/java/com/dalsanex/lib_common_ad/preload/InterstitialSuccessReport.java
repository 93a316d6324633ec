/*
 * Builds the report map for an interstitial ad loaded during preload, from the listener's adId and
 * scene, with action 102.
 */
package com.dalsanex.lib_common_ad.preload;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.util.HashMap;

class InterstitialSuccessReport extends HashMap<String, String> {
    final InterstitialLoadListener listener;
    final TTFullScreenVideoAd ad;

    InterstitialSuccessReport(InterstitialLoadListener listener, TTFullScreenVideoAd ad) {
        this.listener = listener;
        this.ad = ad;
        put("path", "app");
        put("slot_id", "preload");
        put("ad_pf", "gromore");
        put("ad_id", listener.adId);
        put("ad_type", "pic");
        put("preload_scene", listener.scene);
        // getShowEcpm is read from the ad's mediation manager while the report is built and is
        // converted by AdPreloader.buildEcpmJson.
        put("gromore_ad_info", AdPreloader.buildEcpmJson(ad.getMediationManager().getShowEcpm()));
        put("action", "102");
    }
}
