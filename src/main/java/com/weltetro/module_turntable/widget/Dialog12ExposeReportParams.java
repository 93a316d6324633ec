/*
 * Builds AwardJinBiGetDialog12's expose report with its path, slot_id "expose", type "普通" and
 * action "100".
 */
package com.weltetro.module_turntable.widget;

import java.util.HashMap;

class Dialog12ExposeReportParams extends HashMap<String, String> {

    final AwardJinBiGetDialog12 owner;

    Dialog12ExposeReportParams(AwardJinBiGetDialog12 dialog) {
        owner = dialog;
        put("path", owner.getPath());
        put("slot_id", "expose");
        put("type", "普通");
        put("action", "100");
    }
}
