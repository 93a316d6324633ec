/*
 * Builds the tracking map for the refuse button of the IMEI dialog on the index path.
 */
package com.beltevio.module_welfare.ui;

import java.util.HashMap;

/**
 * IMEI 弹窗拒绝按钮埋点参数
 */
class ImeiRefuseParams extends HashMap<String, String> {
    final WelfareFragment fragment;

    ImeiRefuseParams(WelfareFragment fragment) {
        this.fragment = fragment;

        put("path", "index");
        put("slot_id", "IMEI_refuse");
    }
}
