/*
 * Report parameters for the scratch card screen's back action, keyed by the activity's cardId as
 * read at construction.
 */
package com.beltevio.module_welfare.ui;

import java.util.HashMap;

class CardBackStats extends HashMap<String, String> {
    final ScratchCardActivity3 activity;

    CardBackStats(ScratchCardActivity3 activity) {
        this.activity = activity;
        put("path", "scratchcard");
        put("slot_id", "back");
        put("cardid", activity.cardId);
    }
}
