/*
 * Builds the reporting fields for one operations-slot entry of ChargeFragment, with the action key
 * set. It fills the map once in the constructor from the fragment path, the position and the
 * AdInfo fields.
 */
package com.beltevio.module_step;

import com.ralrobex.beltevio_api.bean.AdInfo;

import java.util.HashMap;

/**
 * 上报参数：运营位条目，带 action
 */
class ChargeFragmentAdActionParams extends HashMap<String, String> {

    private final ChargeFragment fragment;
    private final int position;
    private final AdInfo info;

    ChargeFragmentAdActionParams(ChargeFragment fragment, int position, AdInfo info) {
        this.fragment = fragment;
        this.position = position;
        this.info = info;
        put("path", fragment.getPath());
        put("slot_id", "operations");
        put("type", "\u73a9\u8f6cwd_02\u8c46");
        put("position", String.valueOf(position));
        // info must be non-null, because its fields are read directly. Position 3 is put as the
        // text "3".
        put("title_value", info.title);
        put("info_value", info.info);
        put("Operationsid", info.adId);
        put("link", info.url);
        put("action", "100");
    }
}
