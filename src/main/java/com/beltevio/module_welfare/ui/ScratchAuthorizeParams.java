/*
 * Builds the tracking map for the authorization event on the scratchcard path; it differs from the
 * index version only in path.
 */
package com.beltevio.module_welfare.ui;

import java.util.HashMap;

/**
 * 刮卡页面授权埋点参数
 */
class ScratchAuthorizeParams extends HashMap<String, String> {
    final ScratchCardActivity2 activity;

    ScratchAuthorizeParams(ScratchCardActivity2 activity) {
        this.activity = activity;

        put("path", "scratchcard");
        put("slot_id", "authorize");
    }
}
