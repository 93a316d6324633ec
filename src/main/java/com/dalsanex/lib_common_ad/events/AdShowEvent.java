/*
 * Report payload for an ad being shown with action "100"; the fields mirror the other ad events,
 * and the video id ties it to the same ad instance.
 */
package com.dalsanex.lib_common_ad.events;

import java.util.HashMap;
import java.util.Map;

class AdShowEvent extends HashMap<String, String> {

    final BaseAd ad;
    final Map extras;


    AdShowEvent(BaseAd ad, Map extras) {
        this.ad = ad;
        this.extras = extras;

        put("scene_id", ad.config.adSlot);
        put("ad_pf", ad.config.platform);
        put("ad_id", ad.config.codeId);
        put("ad_type", ad.adType);
        put("ad_model", ad.config.adModel);
        put("ad_order", ad.config.sortOrder);
        put("touch_mistake", ad.config.isTouch);

        put("video_id", ad.getVideoId());
        put("action", "100");

        // Extras overwrite any standard key they repeat.
        if (this.extras != null) {
            putAll(this.extras);
        }
    }
}
