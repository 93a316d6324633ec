/*
 * Reporting fields for ChargeFragment's walk_button slot in the boost status. It has the same keys
 * as the no-action variant, plus action "100".
 */
package com.beltevio.module_step;

import java.util.HashMap;

/**
 * 上报参数：步行按钮（加速），带 action
 */
class ChargeFragmentWalkButtonBoostParams extends HashMap<String, String> {

    private final ChargeFragment fragment;

    ChargeFragmentWalkButtonBoostParams(ChargeFragment fragment) {
        this.fragment = fragment;
        put("path", fragment.getPath());
        put("slot_id", "walk_button");
        put("status", "wd_02\u8c46\u52a0\u901f");
        put("action", "100");
    }
}
