/*
 * Close-button tracking payload for the signed reward activity, with the fixed path sign_success
 * and slot_id close_button.
 */
package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

/**
 * 埋点数据 - 关闭按钮点击
 */
class SignedRewardCloseStats extends HashMap<String, String> {

    final SignedRewardActivity3 activity;

    SignedRewardCloseStats(SignedRewardActivity3 activity) {
        this.activity = activity;
        put("path", "sign_success");
        put("slot_id", "close_button");
    }
}
