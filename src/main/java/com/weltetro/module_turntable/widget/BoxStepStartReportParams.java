package com.weltetro.module_turntable.widget;

import java.util.HashMap;

/**
 * Report parameters for the "start" slot. The path and type are read once, when the map is built.
 */
class BoxStepStartReportParams extends HashMap<String, String> {

    final AwardBoxStepDialog0 owner;

    BoxStepStartReportParams(AwardBoxStepDialog0 dialog) {
        owner = dialog;
        put("path", owner.getPath());
        put("slot_id", "start");
        put("type", owner.type);
    }
}
