/*
 * Builds AwardJinBiGetDialog11's report for the "look" slot, carrying its path and type "强制".
 */
package com.weltetro.module_turntable.widget;

import java.util.HashMap;

class Dialog11LookReportParams extends HashMap<String, String> {

    final AwardJinBiGetDialog11 owner;

    Dialog11LookReportParams(AwardJinBiGetDialog11 dialog) {
        owner = dialog;
        put("path", owner.getPath());
        put("slot_id", "look");
        put("type", "强制");
    }
}
