/*
 * Event parameter map for the make_money_tutorial slot, with the fragment's path read once at
 * construction.
 */
package com.dalsanex.module_wifi.ui;

import java.util.HashMap;

class MakeMoneyTutorialParams extends HashMap<String, String> {
    final WifiFragment2 fragment;

    MakeMoneyTutorialParams(WifiFragment2 fragment) {
        this.fragment = fragment;
        put("path", fragment.getPath());
        put("slot_id", "make_money_tutorial");
    }
}
