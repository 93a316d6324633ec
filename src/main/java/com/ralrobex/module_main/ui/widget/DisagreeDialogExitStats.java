/*
 * Tracking payload for the disagree dialog's exit click, prefilled with path Authorize and slot_id
 * exit.
 */
package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

/**
 * 埋点数据 - 退出按钮点击
 */
class DisagreeDialogExitStats extends HashMap<String, String> {

    final DisagreeDialog dialog;

    DisagreeDialogExitStats(DisagreeDialog dialog) {
        this.dialog = dialog;
        put("path", "Authorize");
        put("slot_id", "exit");
    }
}
