/*
 * Report parameters for a shake on the move-gift slot, taking the path from the listener's
 * fragment.
 */
package com.dalsanex.module_luck_draw.ui;

import java.util.HashMap;

class ShakeBuoyParams extends HashMap<String, String> {

    final ShakeSensorListener owner;

    ShakeBuoyParams(ShakeSensorListener owner) {
        this.owner = owner;
        put("path", owner.fragment.getPath());
        put("slot_id", "move_gift");
    }
}
