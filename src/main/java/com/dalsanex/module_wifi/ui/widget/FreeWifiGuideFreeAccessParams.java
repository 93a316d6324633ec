/*
 * Report parameters for the free_access slot, filled at construction with the guide dialog's path
 * and that slot id.
 */
package com.dalsanex.module_wifi.ui.widget;

import java.util.HashMap;

class FreeWifiGuideFreeAccessParams extends HashMap<String, String> {
    final FreeWifiGuideDialog dialog;

    FreeWifiGuideFreeAccessParams(FreeWifiGuideDialog dialog) {
        this.dialog = dialog;
        put("path", dialog.getPath());
        put("slot_id", "free_access");
    }
}
