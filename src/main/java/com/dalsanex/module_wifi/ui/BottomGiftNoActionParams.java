/*
 * Event parameter map for the bottom_gift slot, filled once at construction with the fragment's
 * path and no action entry.
 */
package com.dalsanex.module_wifi.ui;

import java.util.HashMap;

class BottomGiftNoActionParams extends HashMap<String, String> {
    final WifiFragment2 fragment;

    BottomGiftNoActionParams(WifiFragment2 fragment) {
        this.fragment = fragment;
        put("path", fragment.getPath());
        put("slot_id", "bottom_gift");
    }
}
