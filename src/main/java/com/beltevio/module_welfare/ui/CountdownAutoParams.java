/*
 * Builds the tracking map for the automatic countdown event on the index path, with action "100".
 */
package com.beltevio.module_welfare.ui;

import java.util.HashMap;

/**
 * 倒计时自动埋点参数
 */
class CountdownAutoParams extends HashMap<String, String> {
    final WelfareFragment fragment;

    CountdownAutoParams(WelfareFragment fragment) {
        this.fragment = fragment;

        put("path", "index");
        put("slot_id", "countdown_auto");
        put("action", "100");
    }
}
