/*
 * Builds a fixed set of string pairs from a HowMakeMoneyDialog: the dialog's path, read once at
 * construction, plus constant slot_id and action values.
 */
package com.dalsanex.module_wifi.ui.adapter;

import java.util.HashMap;

class HowMakeMoneyParams extends HashMap<String, String> {

    final HowMakeMoneyDialog dialog;

    HowMakeMoneyParams(HowMakeMoneyDialog dialog) {
        super();
        this.dialog = dialog;
        put("path", dialog.getPath());
        put("slot_id", "page");
        put("action", "300");
    }
}
