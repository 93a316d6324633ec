/*
 * Builds the report map sent when a full-screen ad finishes loading during preload, filled once
 * from the load listener's adId and scene with action 102.
 */
package com.dalsanex.lib_common_ad.preload;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.util.HashMap;

class FullScreenSuccessReport extends HashMap<String, String> {
    final FullScreenLoadListener listener;
    final TTFullScreenVideoAd ad;

    FullScreenSuccessReport(FullScreenLoadListener listener, TTFullScreenVideoAd ad) {
        this.listener = listener;
        this.ad = ad;
        put("path", "app");
        put("slot_id", "preload");
        put("ad_pf", "gromore");
        put("ad_id", this.listener.adId);
        put("ad_type", "pic_full");
        put("preload_scene", listener.scene);
        // The ad's show eCPM from its mediation manager is converted by AdPreloader.buildEcpmJson
        // into the string stored here.
        put("gromore_ad_info", AdPreloader.buildEcpmJson(this.ad.getMediationManager().getShowEcpm()));
        put("action", "102");
    }
}
