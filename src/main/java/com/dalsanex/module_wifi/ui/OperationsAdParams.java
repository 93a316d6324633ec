package com.dalsanex.module_wifi.ui;

import com.ralrobex.beltevio_api.bean.AdInfo;

import java.util.HashMap;

/**
 * Report entries for one operations item. The position is sent as a string.
 */
class OperationsAdParams extends HashMap<String, String> {
    final WifiFragment2 fragment;
    final int position;
    final AdInfo info;

    OperationsAdParams(WifiFragment2 fragment, int position, AdInfo info) {
        this.fragment = fragment;
        this.position = position;
        this.info = info;
        put("path", fragment.getPath());
        put("slot_id", "operations");
        // OperationsClickParams uses the same type value.
        put("type", "\u73a9\u8f6cwd_02\u8c46");
        put("position", String.valueOf(position));
        put("title_value", info.title);
        put("info_value", info.info);
        put("Operationsid", info.adId);
        put("link", info.url);
    }
}
