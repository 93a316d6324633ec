/*
 * Builds the click tracking map for the second floating window; it shares slot_id "buoy" with the
 * first and is told apart by position "122" and the id and link of cardListBuoyTwo.
 */
package com.beltevio.module_welfare.ui;

import com.ralrobex.beltevio_api.bean.AppIndexBean;

import java.util.HashMap;

/**
 * 第二个漂浮窗点击埋点参数
 */
class BuoyTwoParams extends HashMap<String, String> {
    final WelfareFragment fragment;
    final AppIndexBean.BuoyAd buoyAd;

    BuoyTwoParams(WelfareFragment fragment, AppIndexBean.BuoyAd buoyAd) {
        this.fragment = fragment;
        this.buoyAd = buoyAd;

        put("path", "index");
        put("slot_id", "buoy");
        put("Operationsid", buoyAd.cardListBuoyTwo.adId);
        put("link", buoyAd.cardListBuoyTwo.url);
        put("position", "122");
    }
}
