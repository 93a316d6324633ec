/*
 * Report payload for a move_gift action on WalkFragment2: the path, slot_id "move_gift" and action
 * "100", set once in the constructor.
 */
package com.beltevio.module_step;

import java.util.HashMap;

class WalkActionTrackParams extends HashMap<String, String> {
    final WalkFragment2 fragment;

    WalkActionTrackParams(WalkFragment2 fragment) {
        super();
        this.fragment = fragment;
        put("path", this.fragment.getPath());
        put("slot_id", "move_gift");
        put("action", "100");
    }
}
