/*
 * Banner slot parameters without an action entry, whose status is chosen from the banner view's
 * tag at construction.
 */
package com.dalsanex.module_wifi.ui;

import java.util.HashMap;

class WifiBannerStatusParams extends HashMap<String, String> {
    final WifiFragment fragment;

    WifiBannerStatusParams(WifiFragment fragment) {
        this.fragment = fragment;
        put("path", fragment.getPath());
        put("slot_id", "new_0.3_banner");
        // The tag must be a non-null Boolean, or the cast or its unboxing throws.
        put("status", (Boolean) fragment.bannerView.getTag() ? "\u53efwd_14\u53d6" : "倒计时");
    }
}
