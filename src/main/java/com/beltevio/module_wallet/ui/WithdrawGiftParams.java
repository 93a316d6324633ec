/*
 * Report parameters for the get_gift slot of WithdrawActivity, holding only the activity's path
 * and the slot id.
 */
package com.beltevio.module_wallet.ui;

import java.util.HashMap;

class WithdrawGiftParams extends HashMap<String, String> {
    final WithdrawActivity activity;

    WithdrawGiftParams(WithdrawActivity activity) {
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "get_gift");
    }
}
