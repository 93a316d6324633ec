/*
 * Reporting fields for ChargeFragment's walk_button slot in the claim status used here. It is
 * built from the fragment path and has no action key.
 */
package com.beltevio.module_step;

import java.util.HashMap;

/**
 * 上报参数：步行按钮，不带 action
 */
class ChargeFragmentWalkButtonClaimNoActionParams extends HashMap<String, String> {

    private final ChargeFragment fragment;

    ChargeFragmentWalkButtonClaimNoActionParams(ChargeFragment fragment) {
        this.fragment = fragment;
        put("path", fragment.getPath());
        put("slot_id", "walk_button");
        put("status", "wd_14\u53d6wd_02\u8c46");
    }
}
