/*
 * Builds a report map for AwardBoxStepDialog1 with its path, action "100" and the owner's type.
 */
package com.weltetro.module_turntable.widget;

import java.util.HashMap;

class BoxStep1ActionReportParams extends HashMap<String, String> {

    final AwardBoxStepDialog1 owner;

    BoxStep1ActionReportParams(AwardBoxStepDialog1 dialog) {
        owner = dialog;
        put("path", owner.getPath());
        put("action", "100");
        put("type", owner.type);
    }
}
