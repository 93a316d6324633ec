/*
 * Builds the fixed scratchcard setup_close report map, with no values taken from the activity.
 */
package com.beltevio.module_welfare.ui;

import java.util.HashMap;

class ScratchCard2SetupCloseParams extends HashMap<String, String> {
    final ScratchCardActivity2 activity;

    ScratchCard2SetupCloseParams(ScratchCardActivity2 activity) {
        this.activity = activity;
        put("path", "scratchcard");
        put("slot_id", "setup_close");
    }
}
