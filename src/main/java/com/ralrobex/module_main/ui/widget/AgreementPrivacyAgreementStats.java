/*
 * Tracking payload for a user-agreement tap: a map prefilled with path Authorize and slot_id
 * agreement, holding its dialog.
 */
package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

/**
 * 埋点数据 - 用户协议
 */
class AgreementPrivacyAgreementStats extends HashMap<String, String> {

    final AgreementPrivacyDialog dialog;

    AgreementPrivacyAgreementStats(AgreementPrivacyDialog dialog) {
        this.dialog = dialog;
        put("path", "Authorize");
        put("slot_id", "agreement");
    }
}
