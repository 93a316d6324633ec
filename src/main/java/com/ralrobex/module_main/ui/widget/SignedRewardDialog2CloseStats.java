/*
 * Close-button tracking payload for the second signed reward dialog, with the fixed path
 * sign_success and slot_id close_button.
 */
package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

/**
 * 埋点数据 - 关闭按钮点击
 */
class SignedRewardDialog2CloseStats extends HashMap<String, String> {

    final SignedRewardDialogActivity2 activity;

    SignedRewardDialog2CloseStats(SignedRewardDialogActivity2 activity) {
        this.activity = activity;
        put("path", "sign_success");
        put("slot_id", "close_button");
    }
}
