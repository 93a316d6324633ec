/*
 * Report payload for a throttled download progress update with action "800", holding the
 * listener's ad identifiers, total and current bytes as strings, file base name and app name.
 */
package com.dalsanex.lib_common_ad.downloads;

import java.io.File;
import java.util.HashMap;

class DownloadProgressEvent extends HashMap<String, String> {

    final AdDownloadListener listener;
    final long totalBytes;
    final long currBytes;
    final String fileName;
    final String appName;


    DownloadProgressEvent(AdDownloadListener listener, long totalBytes, long currBytes, String fileName, String appName) {
        this.listener = listener;
        this.totalBytes = totalBytes;
        this.currBytes = currBytes;
        this.fileName = fileName;
        this.appName = appName;

        put("scene_id", listener.sceneId);
        put("ad_pf", listener.platform);
        put("ad_type", listener.adType);
        put("ad_id", listener.adId);
        put("video_id", listener.videoId);

        // Both counts are raw byte totals and no percentage is computed, so 512 of 2048 bytes is
        // sent as "2048" and "512".
        put("totalBytes", String.valueOf(totalBytes));
        put("currBytes", String.valueOf(currBytes));
        if (this.fileName != null) {
            put("fileName", new File(this.fileName).getName());
        }
        put("appName", appName);
        put("action", "800");
    }
}
