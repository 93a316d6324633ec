/*
 * Report map for an unplay event, holding the fragment's path, slot_id unplay and a fixed action
 * of 100, all stored as strings.
 */
package com.weltetro.module_turntable;

import java.util.HashMap;

class UnplayReportParams extends HashMap<String, String> {
    final TurntableFragment fragment;

    UnplayReportParams(TurntableFragment fragment) {
        super();
        this.fragment = fragment;
        this.put("path", fragment.getPath());
        this.put("slot_id", "unplay");
        this.put("action", "100");
    }
}
