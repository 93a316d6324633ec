/*
 * Builds the string parameter map for the gift reward action: the fragment's path and slot_id
 * "gift_reward".
 */
package com.dalsanex.module_luck_draw.ui;

import java.util.HashMap;

class LuckDrawGiftParams extends HashMap<String, String> {
    final LuckDrawFragment fragment;

    LuckDrawGiftParams(LuckDrawFragment fragment) {
        this.fragment = fragment;
        put("path", fragment.getPath());
        put("slot_id", "gift_reward");
    }
}
