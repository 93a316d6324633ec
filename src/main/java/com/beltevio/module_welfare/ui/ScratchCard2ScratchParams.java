/*
 * Builds the scratchcard scratch report map using the activity's own cardId field, not the id from
 * currentCard.
 */
package com.beltevio.module_welfare.ui;

import java.util.HashMap;

class ScratchCard2ScratchParams extends HashMap<String, String> {
    final ScratchCardActivity2 activity;

    ScratchCard2ScratchParams(ScratchCardActivity2 activity) {
        this.activity = activity;
        put("path", "scratchcard");
        put("slot_id", "scratch");
        put("cardid", activity.cardId);
    }
}
