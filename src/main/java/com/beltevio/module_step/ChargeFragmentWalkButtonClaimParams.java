/*
 * Reporting fields for ChargeFragment's walk_button slot in the claim status. It has the same keys
 * as the no-action variant, plus action "100".
 */
package com.beltevio.module_step;

import java.util.HashMap;

/**
 * 上报参数：步行按钮，带 action
 */
class ChargeFragmentWalkButtonClaimParams extends HashMap<String, String> {

    private final ChargeFragment fragment;

    ChargeFragmentWalkButtonClaimParams(ChargeFragment fragment) {
        this.fragment = fragment;
        put("path", fragment.getPath());
        put("slot_id", "walk_button");
        put("status", "wd_14\u53d6wd_02\u8c46");
        put("action", "100");
    }
}
