package com.weltetro.module_turntable.widget;

import java.util.HashMap;

/**
 * Report parameters for the "expose" slot, with fixed type and action values. The path is read
 * when the map is built.
 */
class Dialog21ExposeReportParams extends HashMap<String, String> {

    final AwardJinBiGetDialog21 owner;

    Dialog21ExposeReportParams(AwardJinBiGetDialog21 dialog) {
        owner = dialog;
        put("path", owner.getPath());
        put("slot_id", "expose");
        put("type", "普通");
        put("action", "100");
    }
}
