/*
 * Request body for the ad show report, holding the four given values under their own keys plus a
 * closeByBtn entry that is always "1". Null arguments are stored as null values.
 */
package com.dalsanex.lib_common_ad.downloads;

import java.util.HashMap;

class AdReportParams extends HashMap<String, Object> {

    final String sceneId;
    final String adType;
    final String adPlatform;
    final String valid;


    AdReportParams(String sceneId, String adType, String adPlatform, String valid) {

        this.sceneId = sceneId;
        this.adType = adType;
        this.adPlatform = adPlatform;
        this.valid = valid;

        put("sceneId", this.sceneId);
        put("adType", this.adType);
        put("adPlatform", this.adPlatform);
        put("valid", this.valid);
        put("closeByBtn", "1");
    }
}
