/*
 * Parameters for the new_0.3_banner slot with action 100 and the same status that
 * WifiBannerStatusParams picks when the banner tag is true.
 */
package com.dalsanex.module_wifi.ui;

import java.util.HashMap;

class WifiBannerReadyParams extends HashMap<String, String> {
    final WifiFragment fragment;

    WifiBannerReadyParams(WifiFragment fragment) {
        this.fragment = fragment;
        put("path", fragment.getPath());
        put("slot_id", "new_0.3_banner");
        put("action", "100");
        put("status", "\u53efwd_14\u53d6");
    }
}
