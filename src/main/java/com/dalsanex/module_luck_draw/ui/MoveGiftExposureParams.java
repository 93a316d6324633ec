/*
 * Report parameters for the move-gift slot: the fragment's path and slot_id move_gift, with no
 * action entry.
 */
package com.dalsanex.module_luck_draw.ui;

import java.util.HashMap;

class MoveGiftExposureParams extends HashMap<String, String> {
    final LuckDrawFragment fragment;

    MoveGiftExposureParams(LuckDrawFragment fragment) {
        this.fragment = fragment;
        put("path", fragment.getPath());
        put("slot_id", "move_gift");
    }
}
