/*
 * Builds the scratchcard ad_remain_pop_never report map with the dialog's cardId. It does not
 * carry the checkbox state.
 */
package com.beltevio.module_welfare.ui.widget;

import java.util.HashMap;

class AdTripNeverParams extends HashMap<String, String> {
    final ADTripDialog dialog;

    AdTripNeverParams(ADTripDialog dialog) {
        this.dialog = dialog;
        put("path", "scratchcard");
        put("slot_id", "ad_remain_pop_never");
        put("cardId", dialog.cardId);
    }
}
