/*
 * Report payload for the close button of FullProgressDialogActivity: the activity's path plus
 * slot_id "close".
 */
package com.beltevio.module_wallet.ui;

import java.util.HashMap;

class CloseEventParams extends HashMap<String, String> {

    final FullProgressDialogActivity activity;

    CloseEventParams(FullProgressDialogActivity activity) {
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "close");
    }
}
