package com.weltetro.module_turntable.widget;

import java.util.HashMap;

/**
 * Report parameters for the "double" slot, with a fixed type. The path is read when the map is
 * built.
 */
class Dialog21CloseReportParams extends HashMap<String, String> {

    final AwardJinBiGetDialog21 owner;

    Dialog21CloseReportParams(AwardJinBiGetDialog21 dialog) {
        owner = dialog;
        put("path", owner.getPath());
        put("slot_id", "double");
        put("type", "普通");
    }
}
