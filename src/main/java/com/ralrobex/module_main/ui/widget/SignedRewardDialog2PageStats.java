/*
 * Page-open tracking payload for the second signed reward dialog. It holds the path, total and
 * today's signed counts, and award money from the activity, with action 100; all values are fixed
 * when built.
 */
package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

/**
 * 埋点数据 - 页面信息
 */
class SignedRewardDialog2PageStats extends HashMap<String, String> {

    final SignedRewardDialogActivity2 activity;

    SignedRewardDialog2PageStats(SignedRewardDialogActivity2 activity) {
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "page");
        put("signed_day", String.valueOf(activity.dailySignAward.hasSignNum));
        put("today_signed", String.valueOf(activity.dailySignAward.signNum));
        put("money", activity.dailySignAward.getAward);
        put("action", "100");
    }
}
