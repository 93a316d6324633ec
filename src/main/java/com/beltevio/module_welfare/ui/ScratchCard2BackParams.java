/*
 * Builds the scratchcard back report map, carrying the activity's cardId as it stands when the map
 * is constructed.
 */
package com.beltevio.module_welfare.ui;

import java.util.HashMap;

class ScratchCard2BackParams extends HashMap<String, String> {
    final ScratchCardActivity2 activity;

    ScratchCard2BackParams(ScratchCardActivity2 activity) {
        this.activity = activity;
        put("path", "scratchcard");
        put("slot_id", "back");
        put("cardid", activity.cardId);
    }
}
