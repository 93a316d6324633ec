/*
 * Builds the scratchcard IMEI_pop report map with a fixed action code of 101, reading nothing from
 * the activity.
 */
package com.beltevio.module_welfare.ui;

import java.util.HashMap;

class ScratchCard2ImeiPopParams extends HashMap<String, String> {
    final ScratchCardActivity2 activity;

    ScratchCard2ImeiPopParams(ScratchCardActivity2 activity) {
        this.activity = activity;
        put("path", "scratchcard");
        put("slot_id", "IMEI_pop");
        put("action", "101");
    }
}
