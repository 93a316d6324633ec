/*
 * Builds the scratchcard scratch report map, reading cardId from the activity held by the click
 * listener that is passed in.
 */
package com.beltevio.module_welfare.ui;

import java.util.HashMap;

class ScratchCard3ScratchParams extends HashMap<String, String> {
    final ScratchCard3ClickListener clickHandler;

    ScratchCard3ScratchParams(ScratchCard3ClickListener clickHandler) {
        this.clickHandler = clickHandler;
        put("path", "scratchcard");
        put("slot_id", "scratch");
        put("cardid", clickHandler.activity.cardId);
    }
}
