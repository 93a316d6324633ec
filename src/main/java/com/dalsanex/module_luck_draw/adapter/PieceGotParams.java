/*
 * Builds the report payload sent when a piece card's detail is opened: fixed path and slot entries
 * plus the item's title, with the holder and item kept beside the map.
 */
package com.dalsanex.module_luck_draw.adapter;

import com.ralrobex.beltevio_api.bean.luck_draw.LuckDrawIndexBean;

import java.util.HashMap;

class PieceGotParams extends HashMap<String, String> {
    final PiecesAdapter.PieceViewHolder holder;
    final LuckDrawIndexBean.Item request;

    PieceGotParams(PiecesAdapter.PieceViewHolder holder, LuckDrawIndexBean.Item request) {
        super();
        this.holder = holder;
        this.request = request;
        put("path", "luck_draw");
        put("slot_id", "piece_got");
        put("gift_name", request.title);
    }
}
