/*
 * Builds the tracking map for the settings dialog's go button on the index path.
 */
package com.beltevio.module_welfare.ui;

import java.util.HashMap;

/**
 * 设置弹窗前往埋点参数
 */
class SetupGoParams extends HashMap<String, String> {
    final WelfareFragment fragment;

    SetupGoParams(WelfareFragment fragment) {
        this.fragment = fragment;

        put("path", "index");
        put("slot_id", "setup_go");
    }
}
