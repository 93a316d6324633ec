/*
 * Report parameters for the next_wifi slot, filled at construction with the dialog's current path
 * and that slot id.
 */
package com.dalsanex.module_wifi.ui.widget;

import java.util.HashMap;

class FreeConnectNextWifiParams extends HashMap<String, String> {
    final FreeConnectWifiDialog dialog;

    FreeConnectNextWifiParams(FreeConnectWifiDialog dialog) {
        this.dialog = dialog;
        put("path", dialog.getPath());
        put("slot_id", "next_wifi");
    }
}
