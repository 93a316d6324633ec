package com.weltetro.module_turntable.widget;

import java.util.HashMap;

/**
 * Report parameters for the "expose" slot, with fixed type and action values. The path is read
 * when the map is built.
 */
class Dialog22ExposeReportParams extends HashMap<String, String> {

    final AwardJinBiGetDialog22 owner;

    Dialog22ExposeReportParams(AwardJinBiGetDialog22 dialog) {
        owner = dialog;
        put("path", owner.getPath());
        put("slot_id", "expose");
        put("type", "普通");
        put("action", "100");
    }
}
