/*
 * Tracking payload for a think-again click: a map prefilled with path Authorize and slot_id
 * think_again, holding its dialog.
 */
package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

/**
 * 埋点数据 - 再想一想按钮点击
 */
class AgreementPrivacyThinkAgainStats extends HashMap<String, String> {

    final AgreementPrivacyDialog dialog;

    AgreementPrivacyThinkAgainStats(AgreementPrivacyDialog dialog) {
        this.dialog = dialog;
        put("path", "Authorize");
        put("slot_id", "think_again");
    }
}
