/*
 * Analytics parameters for closing the how-to-make-money dialog: its path, slot page and action
 * 300.
 */
package com.beltevio.module_step.widget;

import java.util.HashMap;

class HowMakeMoneyCloseMap extends HashMap<String, String> {
    final HowMakeMoneyDialog dialog;

    HowMakeMoneyCloseMap(HowMakeMoneyDialog dialog) {
        this.dialog = dialog;
        put("path", this.dialog.getPath());
        put("slot_id", "page");
        put("action", "300");
    }
}
