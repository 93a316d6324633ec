/*
 * Report payload for the move_gift slot on WalkFragment2: the fragment's path and slot_id
 * "move_gift", set in the constructor.
 */
package com.beltevio.module_step;

import java.util.HashMap;

class WalkGiftTrackParams extends HashMap<String, String> {
    final WalkFragment2 fragment;

    WalkGiftTrackParams(WalkFragment2 fragment) {
        super();
        this.fragment = fragment;
        put("path", this.fragment.getPath());
        put("slot_id", "move_gift");
    }
}
