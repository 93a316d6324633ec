/*
 * Builds the tracking map for the IMEI dialog's refuse button on the scratchcard path.
 */
package com.beltevio.module_welfare.ui;

import java.util.HashMap;

/**
 * 刮卡页面 IMEI 弹窗拒绝按钮埋点参数
 */
class ScratchImeiRefuseParams extends HashMap<String, String> {
    final ScratchCardActivity2 activity;

    ScratchImeiRefuseParams(ScratchCardActivity2 activity) {
        this.activity = activity;

        put("path", "scratchcard");
        put("slot_id", "IMEI_refuse");
    }
}
