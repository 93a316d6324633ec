/*
 * Builds the report parameters for closing the home page floating buoy ad. It uses the same keys
 * as the click map, but with slot hundred_close and no action entry. The ad's cardFloatBottom must
 * be non-null.
 */
package com.beltevio.module_welfare.ui;

import com.ralrobex.beltevio_api.bean.AppIndexBean;

import java.util.HashMap;

class BuoyCloseStats extends HashMap<String, String> {
    final WelfareFragment fragment;
    final String link;
    final AppIndexBean.BuoyAd ad;

    BuoyCloseStats(WelfareFragment fragment, String link, AppIndexBean.BuoyAd ad) {
        this.fragment = fragment;
        this.link = link;
        this.ad = ad;
        put("path", "index");
        put("slot_id", "hundred_close");
        put("link", link);
        put("Operationsid", ad.cardFloatBottom.adId);
    }
}
