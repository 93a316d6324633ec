/*
 * Builds AwardJinBiGetDialog11's report for the "double" slot, with its path and type "强制".
 */
package com.weltetro.module_turntable.widget;

import java.util.HashMap;

class Dialog11DoubleReportParams extends HashMap<String, String> {

    final AwardJinBiGetDialog11 owner;

    Dialog11DoubleReportParams(AwardJinBiGetDialog11 dialog) {
        owner = dialog;
        put("path", owner.getPath());
        put("slot_id", "double");
        put("type", "强制");
    }
}
