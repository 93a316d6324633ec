/*
 * Close-click tracking payload for the newcomer red envelope activity. It records the activity's
 * path, slot_id close, and the red bag money converted to text with String.valueOf.
 */
package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

/**
 * 埋点数据 - 关闭按钮点击
 */
class NewcomerRedEnvelopeCloseStats extends HashMap<String, String> {

    final NewcomerRedEnvelopeDialogActivity2 activity;

    NewcomerRedEnvelopeCloseStats(NewcomerRedEnvelopeDialogActivity2 activity) {
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "close");
        put("money", String.valueOf(activity.noviceRedBag.money));
    }
}
