/*
 * Same path and right_hang_gift slot as MainSlotParams, plus action "100", the same action value
 * that GlobalBuoyParams sends.
 */
package com.ralrobex.module_main.ui;

import java.util.HashMap;

class MainTrackParamsWithGift extends HashMap<String, String> {

    final MainActivity activity;

    MainTrackParamsWithGift(MainActivity activity) {
        super();
        this.activity = activity;

        put("path", activity.getPath());
        put("slot_id", "right_hang_gift");
        put("action", "100");
    }
}
