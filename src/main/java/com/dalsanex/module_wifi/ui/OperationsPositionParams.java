/*
 * Event parameter map for the operations slot at position 1, with the fragment's path captured at
 * construction.
 */
package com.dalsanex.module_wifi.ui;

import java.util.HashMap;

class OperationsPositionParams extends HashMap<String, String> {
    final WifiFragment2 fragment;

    OperationsPositionParams(WifiFragment2 fragment) {
        this.fragment = fragment;
        put("path", fragment.getPath());
        put("slot_id", "operations");
        put("position", "1");
    }
}
