/*
 * Builds AwardJinBiGetDialog12's close report with path "hundred_wheel_double_pop", slot_id
 * "close" and type "普通".
 */
package com.weltetro.module_turntable.widget;

import java.util.HashMap;

class Dialog12CloseReportParams extends HashMap<String, String> {

    final AwardJinBiGetDialog12 owner;

    Dialog12CloseReportParams(AwardJinBiGetDialog12 dialog) {
        owner = dialog;
        put("path", owner.getPath());
        put("slot_id", "close");
        put("type", "普通");
    }
}
