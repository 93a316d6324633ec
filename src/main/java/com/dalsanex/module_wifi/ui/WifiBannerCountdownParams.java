/*
 * Parameters for the new_0.3_banner slot with action 100 and the same status that
 * WifiBannerStatusParams picks when the banner tag is false.
 */
package com.dalsanex.module_wifi.ui;

import java.util.HashMap;

class WifiBannerCountdownParams extends HashMap<String, String> {
    final WifiFragment fragment;

    WifiBannerCountdownParams(WifiFragment fragment) {
        this.fragment = fragment;
        put("path", fragment.getPath());
        put("slot_id", "new_0.3_banner");
        put("action", "100");
        put("status", "倒计时");
    }
}
