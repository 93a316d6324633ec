/*
 * Builds the fixed scratchcard authorize report map, with no values taken from the activity.
 */
package com.beltevio.module_welfare.ui;

import java.util.HashMap;

class ScratchCard3AuthorizeParams extends HashMap<String, String> {
    final ScratchCardActivity3 activity;

    ScratchCard3AuthorizeParams(ScratchCardActivity3 activity) {
        this.activity = activity;
        put("path", "scratchcard");
        put("slot_id", "authorize");
    }
}
