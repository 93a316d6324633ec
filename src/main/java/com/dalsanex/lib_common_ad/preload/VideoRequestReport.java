/*
 * Builds the report map for a video ad preload request, filled once in the constructor and tagged
 * with the ad id and scene, ad_type video and action 101.
 */
package com.dalsanex.lib_common_ad.preload;

import java.util.HashMap;

class VideoRequestReport extends HashMap<String, String> {
    final String adId;
    final String scene;

    VideoRequestReport(String adId, String scene) {
        this.adId = adId;
        this.scene = scene;
        put("path", "app");
        put("slot_id", "preload");
        put("ad_pf", "gromore");
        put("ad_id", adId);
        put("ad_type", "video");
        put("preload_scene", this.scene);
        put("action", "101");
    }
}
