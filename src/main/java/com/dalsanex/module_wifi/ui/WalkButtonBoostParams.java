/*
 * Walk_button entries with the same boost status as the no-action variant, plus action 100, all
 * set at construction.
 */
package com.dalsanex.module_wifi.ui;

import java.util.HashMap;

class WalkButtonBoostParams extends HashMap<String, String> {
    final WifiFragment2 fragment;

    WalkButtonBoostParams(WifiFragment2 fragment) {
        this.fragment = fragment;
        put("path", fragment.getPath());
        put("slot_id", "walk_button");
        put("status", "wd_02豆加速");
        put("action", "100");
    }
}
