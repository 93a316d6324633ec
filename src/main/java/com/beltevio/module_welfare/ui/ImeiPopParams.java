/*
 * Builds the tracking map for showing the IMEI dialog on the index path, with action "101".
 */
package com.beltevio.module_welfare.ui;

import java.util.HashMap;

/**
 * IMEI 弹窗埋点参数
 */
class ImeiPopParams extends HashMap<String, String> {
    final WelfareFragment fragment;

    ImeiPopParams(WelfareFragment fragment) {
        this.fragment = fragment;

        put("path", "index");
        put("slot_id", "IMEI_pop");
        put("action", "101");
    }
}
