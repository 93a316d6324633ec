/*
 * Report parameters for a tap on the move-gift slot: the fragment's path, slot_id move_gift and
 * action 100.
 */
package com.dalsanex.module_luck_draw.ui;

import java.util.HashMap;

class MoveGiftClickParams extends HashMap<String, String> {
    final LuckDrawFragment fragment;

    MoveGiftClickParams(LuckDrawFragment fragment) {
        this.fragment = fragment;
        put("path", fragment.getPath());
        put("slot_id", "move_gift");
        put("action", "100");
    }
}
