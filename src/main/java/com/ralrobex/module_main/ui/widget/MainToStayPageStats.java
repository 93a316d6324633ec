/*
 * Page tracking payload for the stay dialog activity: slot_id page and the path read from the
 * activity when built.
 */
package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

/**
 * 埋点数据 - 页面
 */
class MainToStayPageStats extends HashMap<String, String> {

    final MainToStayDialogActivity activity;

    MainToStayPageStats(MainToStayDialogActivity activity) {
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "page");
    }
}
