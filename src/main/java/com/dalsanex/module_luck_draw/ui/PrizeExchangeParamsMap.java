/*
 * Report parameters for an exchange tap, with the owning activity's path, slot exchange and action
 * 200.
 */
package com.dalsanex.module_luck_draw.ui;

import java.util.HashMap;

class PrizeExchangeParamsMap extends HashMap<String, String> {

    final PrizeCenterItemClickListener listener;

    PrizeExchangeParamsMap(PrizeCenterItemClickListener listener) {
        this.listener = listener;
        put("path", listener.activity.getPath());
        put("slot_id", "exchange");
        put("action", "200");
    }
}
