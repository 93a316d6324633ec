/*
 * Event parameter map for the money slot, with path read from WifiFragment2 at construction.
 */
package com.dalsanex.module_wifi.ui;

import java.util.HashMap;

class WalkMoneySlotParams extends HashMap<String, String> {
    final WifiFragment2 fragment;

    WalkMoneySlotParams(WifiFragment2 fragment) {
        this.fragment = fragment;
        put("path", fragment.getPath());
        put("slot_id", "money");
    }
}
