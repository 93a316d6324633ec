package com.dalsanex.module_wifi.ui;

import java.util.HashMap;

/**
 * Money slot fields for WifiFragment; WalkMoneySlotParams builds the same keys for WifiFragment2.
 */
class WifiMoneySlotParams extends HashMap<String, String> {
    final WifiFragment fragment;

    WifiMoneySlotParams(WifiFragment fragment) {
        this.fragment = fragment;
        put("path", fragment.getPath());
        put("slot_id", "money");
    }
}
