/*
 * Builds the tracking map for the settings dialog's close button on the index path.
 */
package com.beltevio.module_welfare.ui;

import java.util.HashMap;

/**
 * 设置弹窗关闭埋点参数
 */
class SetupCloseParams extends HashMap<String, String> {
    final WelfareFragment fragment;

    SetupCloseParams(WelfareFragment fragment) {
        this.fragment = fragment;

        put("path", "index");
        put("slot_id", "setup_close");
    }
}
