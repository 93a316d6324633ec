/*
 * Builds the report map for closing the buoy on the index page, with fixed position and action
 * codes. The ad id and url come from buoyAd.cardListBuoyTwo, which must be non-null when this is
 * constructed.
 */
package com.beltevio.module_welfare.ui;

import com.ralrobex.beltevio_api.bean.AppIndexBean;

import java.util.HashMap;

class BuoyCloseParams2 extends HashMap<String, String> {
    final WelfareFragment fragment;
    final AppIndexBean.BuoyAd buoyAd;

    BuoyCloseParams2(WelfareFragment fragment, AppIndexBean.BuoyAd buoyAd) {
        this.fragment = fragment;
        this.buoyAd = buoyAd;
        put("path", "index");
        put("slot_id", "buoy_close");
        put("Operationsid", buoyAd.cardListBuoyTwo.adId);
        put("link", buoyAd.cardListBuoyTwo.url);
        put("position", "122");
        put("action", "100");
    }
}
