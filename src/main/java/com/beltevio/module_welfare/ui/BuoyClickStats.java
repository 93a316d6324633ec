/*
 * Builds the report parameters for a click on the home page floating buoy ad: path, slot, link, ad
 * id and action code, all filled in the constructor. The ad's cardFloatBottom must be non-null, or
 * construction throws NullPointerException.
 */
package com.beltevio.module_welfare.ui;

import com.ralrobex.beltevio_api.bean.AppIndexBean;

import java.util.HashMap;

class BuoyClickStats extends HashMap<String, String> {
    final WelfareFragment fragment;
    final String link;
    final AppIndexBean.BuoyAd ad;

    BuoyClickStats(WelfareFragment fragment, String link, AppIndexBean.BuoyAd ad) {
        this.fragment = fragment;
        this.link = link;
        this.ad = ad;
        put("path", "index");
        put("slot_id", "hundred");
        put("link", link);
        put("Operationsid", ad.cardFloatBottom.adId);
        put("action", "100");
    }
}
