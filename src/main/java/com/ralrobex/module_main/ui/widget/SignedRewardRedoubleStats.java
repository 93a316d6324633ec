/*
 * Double-button tracking payload for the redouble dialog activity. It holds the path, total and
 * today's signed counts, and award money, read from the activity at construction.
 */
package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

/**
 * 埋点数据 - 翻倍按钮点击
 */
class SignedRewardRedoubleStats extends HashMap<String, String> {

    final SignedRewardRedoubleDialogActivity activity;

    SignedRewardRedoubleStats(SignedRewardRedoubleDialogActivity activity) {
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "double");
        put("signed_day", String.valueOf(activity.dailySignAward.hasSignNum));
        put("today_signed", String.valueOf(activity.dailySignAward.signNum));
        put("money", activity.dailySignAward.getAward);
    }
}
