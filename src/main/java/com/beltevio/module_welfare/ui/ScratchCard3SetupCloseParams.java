/*
 * Builds the fixed scratchcard setup_close report map, with no values taken from the activity.
 */
package com.beltevio.module_welfare.ui;

import java.util.HashMap;

class ScratchCard3SetupCloseParams extends HashMap<String, String> {
    final ScratchCardActivity3 activity;

    ScratchCard3SetupCloseParams(ScratchCardActivity3 activity) {
        this.activity = activity;
        put("path", "scratchcard");
        put("slot_id", "setup_close");
    }
}
