/*
 * Map body holding item_id and bonus for an exchange request owned by BonusWithdrawPresenterImpl;
 * its entries match those of ExchangeParams.
 */
package com.dalsanex.module_luck_draw.presenter;

import java.util.HashMap;

class PrizeExchangeParams extends HashMap<String, Object> {
    final int itemId;
    final String bonus;
    final BonusWithdrawPresenterImpl owner;

    PrizeExchangeParams(BonusWithdrawPresenterImpl owner, int itemId, String bonus) {
        super();
        this.owner = owner;
        this.itemId = itemId;
        this.bonus = bonus;
        put("item_id", itemId);
        put("bonus", bonus);
    }
}
