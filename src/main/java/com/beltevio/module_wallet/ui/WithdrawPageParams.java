/*
 * Report parameters for the WithdrawActivity page slot. They send the activity's path with action
 * code 300.
 */
package com.beltevio.module_wallet.ui;

import java.util.HashMap;

class WithdrawPageParams extends HashMap<String, String> {
    final WithdrawActivity activity;

    WithdrawPageParams(WithdrawActivity activity) {
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "page");
        put("action", "300");
    }
}
