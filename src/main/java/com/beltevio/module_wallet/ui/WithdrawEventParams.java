/*
 * Report payload for the withdraw button of FullProgressDialogActivity: the activity's path plus
 * slot_id "go_withdraw".
 */
package com.beltevio.module_wallet.ui;

import java.util.HashMap;

class WithdrawEventParams extends HashMap<String, String> {

    final FullProgressDialogActivity activity;

    WithdrawEventParams(FullProgressDialogActivity activity) {
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "go_withdraw");
    }
}
