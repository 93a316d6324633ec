/*
 * Page-close tracking payload for the signed reward activity. Its path, total and today's signed
 * counts, and award money are read from the activity at construction, plus a fixed close_type
 * label and action 300.
 */
package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

/**
 * 埋点数据 - 页面关闭（矩形按钮）
 */
class SignedRewardCloseTypePageStats extends HashMap<String, String> {

    final SignedRewardActivity3 activity;

    SignedRewardCloseTypePageStats(SignedRewardActivity3 activity) {
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "page");
        put("signed_day", String.valueOf(activity.dailySignAward.hasSignNum));
        put("today_signed", String.valueOf(activity.dailySignAward.signNum));
        put("money", activity.dailySignAward.getAward);
        put("close_type", "\u77e9\u5f62\u6309\u94ae");
        put("action", "300");
    }
}
