/*
 * Builds the tracking map for the settings dialog's go button on the scratchcard path.
 */
package com.beltevio.module_welfare.ui;

import java.util.HashMap;

/**
 * 刮卡页面设置弹窗前往埋点参数
 */
class ScratchSetupGoParams extends HashMap<String, String> {
    final ScratchCardActivity2 activity;

    ScratchSetupGoParams(ScratchCardActivity2 activity) {
        this.activity = activity;

        put("path", "scratchcard");
        put("slot_id", "setup_go");
    }
}
