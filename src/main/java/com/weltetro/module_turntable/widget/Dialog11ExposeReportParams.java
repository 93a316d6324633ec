/*
 * Builds AwardJinBiGetDialog11's expose report with its path, slot_id "expose", action "100" and
 * type "强制".
 */
package com.weltetro.module_turntable.widget;

import java.util.HashMap;

class Dialog11ExposeReportParams extends HashMap<String, String> {

    final AwardJinBiGetDialog11 owner;

    Dialog11ExposeReportParams(AwardJinBiGetDialog11 dialog) {
        owner = dialog;
        put("path", owner.getPath());
        put("slot_id", "expose");
        put("action", "100");
        put("type", "强制");
    }
}
