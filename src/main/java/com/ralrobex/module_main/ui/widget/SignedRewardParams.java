package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

/**
 * Builds a report map from SignedRewardRedoubleDialogActivity's dailySignAward: path, slot "page",
 * signed day counts and the award, with action "100".
 */
class SignedRewardParams extends HashMap<String, String> {
     final SignedRewardRedoubleDialogActivity activity;

    SignedRewardParams(SignedRewardRedoubleDialogActivity activity) {
        this.activity = activity;
        put("path", this.activity.getPath());
        put("slot_id", "page");
        put("signed_day", String.valueOf(this.activity.dailySignAward.hasSignNum));
        put("today_signed", String.valueOf(this.activity.dailySignAward.signNum));
        // getAward is stored as is, without String.valueOf, so a null award becomes a null map
        // value.
        put("money", this.activity.dailySignAward.getAward);
        put("action", "100");
    }
}
