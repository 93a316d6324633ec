package com.beltevio.module_welfare.ui.widget;

import java.util.HashMap;

/**
 * Reads dialog.jumpUrl at construction, so it must be set first. Unlike the show payload, it
 * carries no action key.
 */
class WelcomeAdClickParams extends HashMap<String, String> {
    final WelcomeDialog dialog;
    final String adId;

    WelcomeAdClickParams(WelcomeDialog dialog, String adId) {
        this.dialog = dialog;
        this.adId = adId;
        put("path", "index");
        put("slot_id", "welcome_ad");
        put("Operationsid", adId);
        put("link", dialog.jumpUrl);
    }
}
