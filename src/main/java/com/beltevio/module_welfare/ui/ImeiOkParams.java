/*
 * Builds the tracking map for the allow button of the IMEI dialog on the index path.
 */
package com.beltevio.module_welfare.ui;

import java.util.HashMap;

/**
 * IMEI 弹窗允许按钮埋点参数
 */
class ImeiOkParams extends HashMap<String, String> {
    final WelfareFragment fragment;

    ImeiOkParams(WelfareFragment fragment) {
        this.fragment = fragment;

        put("path", "index");
        put("slot_id", "IMEI_OK");
    }
}
