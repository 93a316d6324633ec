/*
 * Walk_button entries with the same status text as the known no-action variant, plus action 100,
 * filled at construction.
 */
package com.dalsanex.module_wifi.ui;

import java.util.HashMap;

class WalkButtonKnownParams extends HashMap<String, String> {
    final WifiFragment2 fragment;

    WalkButtonKnownParams(WifiFragment2 fragment) {
        this.fragment = fragment;
        put("path", fragment.getPath());
        put("slot_id", "walk_button");
        put("status", "我知道了");
        put("action", "100");
    }
}
