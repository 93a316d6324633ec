/*
 * Tracking payload for the disagree dialog's privacy-policy tap, prefilled with path Authorize and
 * slot_id private.
 */
package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

/**
 * 埋点数据 - 隐私政策
 */
class DisagreeDialogPrivateStats extends HashMap<String, String> {

    final DisagreeDialog dialog;

    DisagreeDialogPrivateStats(DisagreeDialog dialog) {
        this.dialog = dialog;
        put("path", "Authorize");
        put("slot_id", "private");
    }
}
