package com.dalsanex.module_wifi.ui;

import java.util.HashMap;

/**
 * Check slot fields under the fixed wifi_guide path, not the fragment's own path.
 */
class WifiGuideCheckParams extends HashMap<String, String> {
    final WifiFragment fragment;

    WifiGuideCheckParams(WifiFragment fragment) {
        this.fragment = fragment;
        put("path", "wifi_guide");
        put("slot_id", "check");
    }
}
