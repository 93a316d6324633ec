/*
 * Builds the scratchcard ad_remain_pop_ok report map with the dialog's cardId and the checkbox
 * state, given as 1 when checked and 0 otherwise, read at the moment of the confirm tap.
 */
package com.beltevio.module_welfare.ui.widget;

import android.widget.CheckedTextView;

import java.util.HashMap;

class AdTripOkParams extends HashMap<String, String> {
    final ADTripDialog dialog;
    final CheckedTextView checkBox;

    AdTripOkParams(ADTripDialog dialog, CheckedTextView checkBox) {
        this.dialog = dialog;
        this.checkBox = checkBox;
        put("path", "scratchcard");
        put("slot_id", "ad_remain_pop_ok");
        put("cardId", dialog.cardId);
        put("ad_remain_pop_never", checkBox.isChecked() ? "1" : "0");
    }
}
