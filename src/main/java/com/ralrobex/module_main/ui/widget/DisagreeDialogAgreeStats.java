/*
 * Tracking payload for the disagree dialog's agree click, prefilled with path Authorize and
 * slot_id agree.
 */
package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

/**
 * 埋点数据 - 同意按钮点击
 */
class DisagreeDialogAgreeStats extends HashMap<String, String> {

    final DisagreeDialog dialog;

    DisagreeDialogAgreeStats(DisagreeDialog dialog) {
        this.dialog = dialog;
        put("path", "Authorize");
        put("slot_id", "agree");
    }
}
