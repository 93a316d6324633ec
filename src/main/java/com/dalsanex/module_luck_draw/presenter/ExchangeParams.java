/*
 * Body for the bonus2Cash request, with the item id and bonus string stored as the item_id and
 * bonus entries.
 */
package com.dalsanex.module_luck_draw.presenter;

import java.util.HashMap;

class ExchangeParams extends HashMap<String, Object> {
    final int itemId;
    final String bonus;
    final LuckDrawPresenterImpl owner;

    ExchangeParams(LuckDrawPresenterImpl owner, int itemId, String bonus) {
        super();
        this.owner = owner;
        this.itemId = itemId;
        this.bonus = bonus;
        put("item_id", itemId);
        put("bonus", bonus);
    }
}
