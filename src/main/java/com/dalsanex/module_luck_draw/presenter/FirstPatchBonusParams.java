/*
 * Body for firstPatchBonus; item_id is fixed at 1, so the caller passes no id.
 */
package com.dalsanex.module_luck_draw.presenter;

import java.util.HashMap;

class FirstPatchBonusParams extends HashMap<String, Object> {
    final NewcomerPresenterImpl owner;

    FirstPatchBonusParams(NewcomerPresenterImpl owner) {
        super();
        this.owner = owner;
        put("item_id", 1);
    }
}
