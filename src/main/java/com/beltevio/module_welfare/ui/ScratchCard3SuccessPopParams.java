/*
 * Builds the scratchcard success_pop report map with the activity's cardId, plus type and
 * autoContinue both fixed at 0.
 */
package com.beltevio.module_welfare.ui;

import java.util.HashMap;

class ScratchCard3SuccessPopParams extends HashMap<String, String> {
    final ScratchCardActivity3 activity;

    ScratchCard3SuccessPopParams(ScratchCardActivity3 activity) {
        this.activity = activity;
        put("path", "scratchcard");
        put("slot_id", "success_pop");
        put("cardid", activity.cardId);
        put("type", "0");
        put("autoContinue", "0");
    }
}
