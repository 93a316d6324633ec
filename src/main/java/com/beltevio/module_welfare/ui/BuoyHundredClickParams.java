/*
 * Builds the report map for a hundred_click on the index page. It carries the caller's link and
 * the ad id from buoyAd.cardFloatBottom, which must be non-null at construction.
 */
package com.beltevio.module_welfare.ui;

import com.ralrobex.beltevio_api.bean.AppIndexBean;

import java.util.HashMap;

class BuoyHundredClickParams extends HashMap<String, String> {
    final WelfareFragment fragment;
    final String link;
    final AppIndexBean.BuoyAd buoyAd;

    BuoyHundredClickParams(WelfareFragment fragment, String link, AppIndexBean.BuoyAd buoyAd) {
        this.fragment = fragment;
        this.link = link;
        this.buoyAd = buoyAd;
        put("path", "index");
        put("slot_id", "hundred_click");
        put("link", link);
        put("Operationsid", buoyAd.cardFloatBottom.adId);
    }
}
