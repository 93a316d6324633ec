/*
 * Event parameter map for the move_gift slot with only path and slot_id, filled at construction.
 */
package com.dalsanex.module_wifi.ui;

import java.util.HashMap;

class MoveGiftNoActionParams extends HashMap<String, String> {
    final WifiFragment2 fragment;

    MoveGiftNoActionParams(WifiFragment2 fragment) {
        this.fragment = fragment;
        put("path", fragment.getPath());
        put("slot_id", "move_gift");
    }
}
