/*
 * Report payload for an installed download with action "900": the listener's five ad identifiers,
 * the file base name and the app name, without any byte counts.
 */
package com.dalsanex.lib_common_ad.downloads;

import java.io.File;
import java.util.HashMap;

class DownloadInstalledEvent extends HashMap<String, String> {

    final AdDownloadListener listener;
    final String fileName;
    final String appName;


    DownloadInstalledEvent(AdDownloadListener listener, String fileName, String appName) {
        this.listener = listener;
        this.fileName = fileName;
        this.appName = appName;

        put("scene_id", listener.sceneId);
        put("ad_pf", listener.platform);
        put("ad_type", listener.adType);
        put("ad_id", listener.adId);
        put("video_id", listener.videoId);

        // Skipped when fileName is null, so the map then has no fileName key.
        if (this.fileName != null) {
            put("fileName", new File(this.fileName).getName());
        }
        put("appName", appName);
        put("action", "900");
    }
}
