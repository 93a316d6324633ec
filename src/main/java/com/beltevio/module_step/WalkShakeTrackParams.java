/*
 * Report payload for a shake on WalkFragment2: the fragment's path, read through the listener, and
 * slot_id "move_gift".
 */
package com.beltevio.module_step;

import java.util.HashMap;

class WalkShakeTrackParams extends HashMap<String, String> {
    final WalkShakeListener listener;

    WalkShakeTrackParams(WalkShakeListener listener) {
        super();
        this.listener = listener;
        put("path", this.listener.fragment.getPath());
        put("slot_id", "move_gift");
    }
}
