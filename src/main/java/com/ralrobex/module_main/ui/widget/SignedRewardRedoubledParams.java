package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

/**
 * Builds the same report map as SignedRewardRedoubledCloseParams, except that close_type is
 * "矩形按钮", meaning the rectangular button.
 */
class SignedRewardRedoubledParams extends HashMap<String, String> {

    final SignedRewardRedoubledDialogActivity activity;

    SignedRewardRedoubledParams(SignedRewardRedoubledDialogActivity activity) {
        this.activity = activity;
        put("path", this.activity.getPath());
        put("slot_id", "page");
        put("signed_day", String.valueOf(this.activity.dailySignAward.hasSignNum));
        put("today_signed", String.valueOf(this.activity.dailySignAward.signNum));
        // The award string is copied without conversion, so a null value stays null in the map.
        put("money", this.activity.dailySignAward.getAward);
        put("close_type", "矩形按钮");
        put("action", "300");
    }
}
