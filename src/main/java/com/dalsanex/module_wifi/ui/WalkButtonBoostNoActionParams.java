/*
 * Event parameter map for the walk_button slot with a fixed boost status string and no action
 * entry.
 */
package com.dalsanex.module_wifi.ui;

import java.util.HashMap;

class WalkButtonBoostNoActionParams extends HashMap<String, String> {
    final WifiFragment2 fragment;

    WalkButtonBoostNoActionParams(WifiFragment2 fragment) {
        this.fragment = fragment;
        put("path", fragment.getPath());
        put("slot_id", "walk_button");
        put("status", "wd_02豆加速");
    }
}
