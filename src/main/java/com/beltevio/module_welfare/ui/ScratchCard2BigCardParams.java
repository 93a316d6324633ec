/*
 * Builds the scratchcard bigcard report map. Both trace_ids and cardid take currentCard.cardId, so
 * currentCard must already be set.
 */
package com.beltevio.module_welfare.ui;

import java.util.HashMap;

class ScratchCard2BigCardParams extends HashMap<String, String> {
    final ScratchCardActivity2 activity;

    ScratchCard2BigCardParams(ScratchCardActivity2 activity) {
        this.activity = activity;
        put("path", "scratchcard");
        put("slot_id", "bigcard");
        put("trace_ids", activity.currentCard.cardId);
        put("cardid", activity.currentCard.cardId);
    }
}
