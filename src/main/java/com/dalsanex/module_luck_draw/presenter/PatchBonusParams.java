/*
 * Body for the patchBonus request, holding the caller's item id as the item_id entry.
 */
package com.dalsanex.module_luck_draw.presenter;

import java.util.HashMap;

class PatchBonusParams extends HashMap<String, Object> {
    final int itemId;
    final PatchBonusPresenterImpl owner;

    PatchBonusParams(PatchBonusPresenterImpl owner, int itemId) {
        super();
        this.owner = owner;
        this.itemId = itemId;
        put("item_id", itemId);
    }
}
