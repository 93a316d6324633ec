/*
 * Builds the exposure tracking map for the first floating window, with the same keys as the click
 * map plus action "100" and slot_id "buoy_expose".
 */
package com.beltevio.module_welfare.ui;

import com.ralrobex.beltevio_api.bean.AppIndexBean;

import java.util.HashMap;

/**
 * 漂浮窗曝光埋点参数
 */
class BuoyExposeParams extends HashMap<String, String> {
    final WelfareFragment fragment;

    final AppIndexBean.BuoyAd buoyAd;

    /**
     * Throws NullPointerException if buoyAd or its cardListBuoyOne is null.
     */
    BuoyExposeParams(WelfareFragment fragment, AppIndexBean.BuoyAd buoyAd) {
        this.fragment = fragment;
        this.buoyAd = buoyAd;

        put("path", "index");
        put("slot_id", "buoy_expose");
        put("Operationsid", buoyAd.cardListBuoyOne.adId);
        put("link", buoyAd.cardListBuoyOne.url);
        put("position", "111");
        put("action", "100");
    }
}
