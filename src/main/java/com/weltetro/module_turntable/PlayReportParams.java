/*
 * Report map for a play event, holding the fragment's path and a slot_id fixed to play, filled
 * when constructed.
 */
package com.weltetro.module_turntable;

import java.util.HashMap;

class PlayReportParams extends HashMap<String, String> {
    final TurntableFragment fragment;

    PlayReportParams(TurntableFragment fragment) {
        super();
        this.fragment = fragment;
        this.put("path", fragment.getPath());
        this.put("slot_id", "play");
    }
}
