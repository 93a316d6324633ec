/*
 * Tracking payload for the stay activity's quit click, with slot_id quit and the activity's path
 * read at construction.
 */
package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

/**
 * 埋点数据 - 退出按钮点击
 */
class MainToStayQuitStats extends HashMap<String, String> {

    final MainToStayDialogActivity activity;

    MainToStayQuitStats(MainToStayDialogActivity activity) {
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "quit");
    }
}
