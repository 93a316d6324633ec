/*
 * Builds the report map for a full-screen ad preload request, tagged with the ad id, scene and
 * action 101, which marks requests as against 102 for loads and 404 for errors.
 */
package com.dalsanex.lib_common_ad.preload;

import java.util.HashMap;

class FullScreenRequestReport extends HashMap<String, String> {
    final String adId;
    final String scene;

    FullScreenRequestReport(String adId, String scene) {
        this.adId = adId;
        this.scene = scene;
        put("path", "app");
        put("slot_id", "preload");
        put("ad_pf", "gromore");
        put("ad_id", this.adId);
        put("ad_type", "pic_full");
        put("preload_scene", scene);
        put("action", "101");
    }
}
