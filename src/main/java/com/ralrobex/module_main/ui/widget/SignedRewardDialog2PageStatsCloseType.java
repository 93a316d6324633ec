/*
 * Page-close tracking payload for the second signed reward dialog. It has the same entries as
 * SignedRewardDialog2PageStats plus a fixed close_type label, and action 300 instead of 100; all
 * values are read once when built.
 */
package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

/**
 * 埋点数据 - 页面关闭（矩形按钮）
 */
class SignedRewardDialog2PageStatsCloseType extends HashMap<String, String> {

    final SignedRewardDialogActivity2 activity;

    SignedRewardDialog2PageStatsCloseType(SignedRewardDialogActivity2 activity) {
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
