/*
 * Same walk_button collect entries as the no-action variant with action 100 added; all four
 * entries are fixed when the map is constructed.
 */
package com.dalsanex.module_wifi.ui;

import java.util.HashMap;

class WalkButtonCollectParams extends HashMap<String, String> {
    final WifiFragment2 fragment;

    WalkButtonCollectParams(WifiFragment2 fragment) {
        this.fragment = fragment;
        put("path", fragment.getPath());
        put("slot_id", "walk_button");
        put("status", "wd_14\u53d6wd_02\u8c46");
        put("action", "100");
    }
}
