/*
 * Report parameters for the password slot, filled at construction with the dialog's current path
 * and that slot id.
 */
package com.dalsanex.module_wifi.ui.widget;

import java.util.HashMap;

class FreeConnectPasswordParams extends HashMap<String, String> {
    final FreeConnectWifiDialog dialog;

    FreeConnectPasswordParams(FreeConnectWifiDialog dialog) {
        this.dialog = dialog;
        put("path", dialog.getPath());
        put("slot_id", "password");
    }
}
