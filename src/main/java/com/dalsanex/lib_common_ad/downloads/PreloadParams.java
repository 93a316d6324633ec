/*
 * Request body for the ad group request: a map whose single entry is sceneId.
 */
package com.dalsanex.lib_common_ad.downloads;

import java.util.HashMap;

class PreloadParams extends HashMap<String, Object> {

    final String sceneId;

    PreloadParams(String sceneId) {
        this.sceneId = sceneId;

        put("sceneId", this.sceneId);
    }
}
