/*
 * Builds AwardJinBiGetDialog11's close report with its path, slot_id "close" and type "强制".
 */
package com.weltetro.module_turntable.widget;

import java.util.HashMap;

class Dialog11CloseReportParams extends HashMap<String, String> {

    final AwardJinBiGetDialog11 owner;

    Dialog11CloseReportParams(AwardJinBiGetDialog11 dialog) {
        owner = dialog;
        put("path", owner.getPath());
        put("slot_id", "close");
        put("type", "强制");
    }
}
