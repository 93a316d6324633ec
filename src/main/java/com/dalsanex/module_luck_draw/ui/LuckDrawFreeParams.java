/*
 * Builds the string parameter map for the free-get action: the fragment's path and slot_id
 * "free_get".
 */
package com.dalsanex.module_luck_draw.ui;

import java.util.HashMap;

class LuckDrawFreeParams extends HashMap<String, String> {
    final LuckDrawFragment fragment;

    LuckDrawFreeParams(LuckDrawFragment fragment) {
        this.fragment = fragment;
        put("path", fragment.getPath());
        put("slot_id", "free_get");
    }
}
