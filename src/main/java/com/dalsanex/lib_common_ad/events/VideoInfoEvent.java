/*
 * Second payload of the loaded report, carrying the serialized raw load data under video_info.
 */
package com.dalsanex.lib_common_ad.events;

import java.util.HashMap;

class VideoInfoEvent extends HashMap<String, String> {

    final BaseAd ad;
    final String videoInfo;


    VideoInfoEvent(BaseAd ad, String videoInfo) {
        this.ad = ad;
        this.videoInfo = videoInfo;

        put("video_info", videoInfo);
    }
}
