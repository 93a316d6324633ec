package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

/**
 * 埋点数据 - 翻倍成功弹窗展示
 */
class RedoubledPageShowCallback extends HashMap<String, String> {

    final SignedRewardRedoubledDialogActivity activity;

    /**
     * Values are copied into the map once, when it is built. money is put as is and may be null.
     */
    RedoubledPageShowCallback(SignedRewardRedoubledDialogActivity activity) {
        this.activity = activity;
        put("path", this.activity.getPath());
        put("slot_id", "page");
        put("signed_day", String.valueOf(this.activity.dailySignAward.hasSignNum));
        put("today_signed", String.valueOf(this.activity.dailySignAward.signNum));
        put("money", this.activity.dailySignAward.getAward);
        // The action code is fixed at "100".
        put("action", "100");
    }
}
