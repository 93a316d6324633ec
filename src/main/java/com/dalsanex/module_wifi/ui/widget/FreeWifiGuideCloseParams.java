/*
 * Report parameters for the guide dialog's close slot, filled at construction with the dialog's
 * path and slot id.
 */
package com.dalsanex.module_wifi.ui.widget;

import java.util.HashMap;

class FreeWifiGuideCloseParams extends HashMap<String, String> {
    final FreeWifiGuideDialog dialog;

    FreeWifiGuideCloseParams(FreeWifiGuideDialog dialog) {
        this.dialog = dialog;
        put("path", dialog.getPath());
        put("slot_id", "close");
    }
}
