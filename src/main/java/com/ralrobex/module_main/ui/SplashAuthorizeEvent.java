/*
 * Analytics parameter map for an authorize event; path Authorize and slot_id authorize are set at
 * construction, and the activity field is only stored.
 */
package com.ralrobex.module_main.ui;

import java.util.HashMap;

class SplashAuthorizeEvent extends HashMap<String, String> {
    final SplashActivity activity;

    SplashAuthorizeEvent(SplashActivity activity) {
        super();
        this.activity = activity;
        put("path", "Authorize");
        put("slot_id", "authorize");
    }
}
