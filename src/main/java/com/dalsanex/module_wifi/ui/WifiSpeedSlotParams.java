/*
 * Event parameter map for the speed slot, with path read from WifiFragment at construction.
 */
package com.dalsanex.module_wifi.ui;

import java.util.HashMap;

class WifiSpeedSlotParams extends HashMap<String, String> {
    final WifiFragment fragment;

    WifiSpeedSlotParams(WifiFragment fragment) {
        this.fragment = fragment;
        put("path", fragment.getPath());
        put("slot_id", "speed");
    }
}
