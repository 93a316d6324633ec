/*
 * Report parameters for a home page operations card, taken from the card's item id, url and order
 * number. WelfareCardAdapter sends this map when an ad-style holder is attached to the window,
 * each time it is attached.
 */
package com.beltevio.module_welfare.ui;

import com.ralrobex.lib_common.util.FormatUtils;
import com.ralrobex.beltevio_api.bean.AppIndexBean;

import java.util.HashMap;

class CardClickStats extends HashMap<String, String> {
    final WelfareCardAdapter adapter;
    final AppIndexBean.CardInfo info;

    CardClickStats(WelfareCardAdapter adapter, AppIndexBean.CardInfo info) {
        this.adapter = adapter;
        this.info = info;
        put("path", "index");
        put("slot_id", "Operations");
        put("Operationsid", info.itemId);
        put("link", info.url);
        put("position", FormatUtils.nullToEmpty(info.orderNum));
        put("action", "100");
    }
}
