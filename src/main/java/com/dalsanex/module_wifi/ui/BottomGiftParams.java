/*
 * Same bottom_gift entries as the no-action variant plus action set to 100; all entries are fixed
 * when the map is constructed.
 */
package com.dalsanex.module_wifi.ui;

import java.util.HashMap;

class BottomGiftParams extends HashMap<String, String> {
    final WifiFragment2 fragment;

    BottomGiftParams(WifiFragment2 fragment) {
        this.fragment = fragment;
        put("path", fragment.getPath());
        put("slot_id", "bottom_gift");
        put("action", "100");
    }
}
