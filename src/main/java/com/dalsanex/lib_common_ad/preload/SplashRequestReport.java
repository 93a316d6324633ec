/*
 * Builds the report map for a splash ad preload request, tagged with the ad id and scene, ad_type
 * splash and action 101.
 */
package com.dalsanex.lib_common_ad.preload;

import java.util.HashMap;

class SplashRequestReport extends HashMap<String, String> {
    final String adId;
    final String scene;

    SplashRequestReport(String adId, String scene) {
        this.adId = adId;
        this.scene = scene;
        put("path", "app");
        put("slot_id", "preload");
        put("ad_pf", "gromore");
        put("ad_id", this.adId);
        put("ad_type", "splash");
        put("preload_scene", scene);
        put("action", "101");
    }
}
