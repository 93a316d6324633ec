/*
 * Tracking payload for a privacy-policy tap: a map prefilled with path Authorize and slot_id
 * private, holding its dialog.
 */
package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

/**
 * 埋点数据 - 隐私政策
 */
class AgreementPrivacyPrivateStats extends HashMap<String, String> {

    final AgreementPrivacyDialog dialog;

    AgreementPrivacyPrivateStats(AgreementPrivacyDialog dialog) {
        this.dialog = dialog;
        put("path", "Authorize");
        put("slot_id", "private");
    }
}
