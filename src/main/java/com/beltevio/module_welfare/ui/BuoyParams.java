/*
 * Builds the click tracking map for the first floating window, with slot_id "buoy", the id and
 * link of cardListBuoyOne, and position "111".
 */
package com.beltevio.module_welfare.ui;

import com.ralrobex.beltevio_api.bean.AppIndexBean;

import java.util.HashMap;

/**
 * 漂浮窗点击埋点参数
 */
class BuoyParams extends HashMap<String, String> {
    final WelfareFragment fragment;

    final AppIndexBean.BuoyAd buoyAd;

    /**
     * buoyAd and its cardListBuoyOne must be non-null when this runs.
     */
    BuoyParams(WelfareFragment fragment, AppIndexBean.BuoyAd buoyAd) {
        this.fragment = fragment;
        this.buoyAd = buoyAd;

        put("path", "index");
        put("slot_id", "buoy");
        put("Operationsid", buoyAd.cardListBuoyOne.adId);
        put("link", buoyAd.cardListBuoyOne.url);
        put("position", "111");
    }
}
