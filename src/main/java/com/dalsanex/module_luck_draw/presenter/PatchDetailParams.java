/*
 * Body for the getPatchDetail request, with the given item id under item_id.
 */
package com.dalsanex.module_luck_draw.presenter;

import java.util.HashMap;

class PatchDetailParams extends HashMap<String, Object> {
    final int itemId;
    final PiecesDetailPresenterImpl owner;

    PatchDetailParams(PiecesDetailPresenterImpl owner, int itemId) {
        super();
        this.owner = owner;
        this.itemId = itemId;
        put("item_id", itemId);
    }
}
