/*
 * Builds AwardBoxStepDialog0's report map with its path, action "100" and the dialog's type.
 */
package com.weltetro.module_turntable.widget;

import java.util.HashMap;

class BoxStepReportParams extends HashMap<String, String> {

    final AwardBoxStepDialog0 owner;

    BoxStepReportParams(AwardBoxStepDialog0 dialog) {
        owner = dialog;
        put("path", owner.getPath());
        put("action", "100");
        put("type", owner.type);
    }
}
