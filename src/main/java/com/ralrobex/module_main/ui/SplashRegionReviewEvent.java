/*
 * Analytics parameter map for the splash region review event; action is 100 only when regionCode
 * equals "1", and 200 for any other value, including null.
 */
package com.ralrobex.module_main.ui;

import java.util.HashMap;

class SplashRegionReviewEvent extends HashMap<String, String> {
    final SplashActivity activity;
    final String regionCode;

    SplashRegionReviewEvent(SplashActivity activity, String regionCode) {
        super();
        this.activity = activity;
        this.regionCode = regionCode;
        put("path", "splash");
        put("slot_id", "region_review");
        put("action", "1".equals(regionCode) ? "100" : "200");
    }
}
