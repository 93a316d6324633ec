/*
 * Builds AwardBoxStepDialog1's close report map with its path, slot_id "close" and the owner's
 * type.
 */
package com.weltetro.module_turntable.widget;

import java.util.HashMap;

class BoxStep1CloseReportParams extends HashMap<String, String> {

    final AwardBoxStepDialog1 owner;

    BoxStep1CloseReportParams(AwardBoxStepDialog1 dialog) {
        owner = dialog;
        put("path", owner.getPath());
        put("slot_id", "close");
        put("type", owner.type);
    }
}
