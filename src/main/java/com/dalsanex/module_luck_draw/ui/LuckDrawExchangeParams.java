/*
 * Builds the string parameter map for exchanging a prize. The path comes from the fragment behind
 * the click handler's adapter, the slot_id is "exchange", and gift_name is the item's title.
 */
package com.dalsanex.module_luck_draw.ui;

import com.ralrobex.beltevio_api.bean.luck_draw.LuckDrawIndexBean;

import java.util.HashMap;

class LuckDrawExchangeParams extends HashMap<String, String> {
    final PrizeItemClickHandler owner;
    final LuckDrawIndexBean.Item item;

    LuckDrawExchangeParams(PrizeItemClickHandler owner, LuckDrawIndexBean.Item item) {
        this.owner = owner;
        this.item = item;
        put("path", owner.adapter.fragment.getPath());
        put("slot_id", "exchange");
        put("gift_name", item.title);
    }
}
