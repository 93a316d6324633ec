/*
 * Report payload for the operations slot on WalkFragment2: the fragment's path, slot_id
 * "operations" and a fixed position "1".
 */
package com.beltevio.module_step;

import java.util.HashMap;

class WalkOperationsTrackParams extends HashMap<String, String> {
    final WalkFragment2 fragment;

    WalkOperationsTrackParams(WalkFragment2 fragment) {
        super();
        this.fragment = fragment;
        put("path", this.fragment.getPath());
        put("slot_id", "operations");
        put("position", "1");
    }
}
