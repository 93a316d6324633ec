/*
 * Reporting fields for the acknowledgement status of ChargeFragment's walk_button slot: the
 * fragment path, a fixed status text and action "100".
 */
package com.beltevio.module_step;

import java.util.HashMap;

/**
 * 上报参数：我知道了
 */
class ChargeFragmentWalkButtonAckParams extends HashMap<String, String> {

    private final ChargeFragment fragment;

    ChargeFragmentWalkButtonAckParams(ChargeFragment fragment) {
        this.fragment = fragment;
        put("path", fragment.getPath());
        put("slot_id", "walk_button");
        put("status", "我知道了");
        put("action", "100");
    }
}
