/*
 * Event parameter map for the check slot, with path taken from WifiFragment when constructed.
 */
package com.dalsanex.module_wifi.ui;

import java.util.HashMap;

class WifiCheckSlotParams extends HashMap<String, String> {
    final WifiFragment fragment;

    WifiCheckSlotParams(WifiFragment fragment) {
        this.fragment = fragment;
        put("path", fragment.getPath());
        put("slot_id", "check");
    }
}
