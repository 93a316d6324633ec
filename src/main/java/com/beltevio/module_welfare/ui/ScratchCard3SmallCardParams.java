/*
 * Builds the scratchcard smallcard report map. Both trace_ids and cardid take currentCard.cardId,
 * so currentCard must already be set.
 */
package com.beltevio.module_welfare.ui;

import java.util.HashMap;

class ScratchCard3SmallCardParams extends HashMap<String, String> {
    final ScratchCardActivity3 activity;

    ScratchCard3SmallCardParams(ScratchCardActivity3 activity) {
        this.activity = activity;
        put("path", "scratchcard");
        put("slot_id", "smallcard");
        put("trace_ids", activity.currentCard.cardId);
        put("cardid", activity.currentCard.cardId);
    }
}
