/*
 * Reporting fields for ChargeFragment's walk_button slot in the boost status used here. It holds
 * only path, slot_id and status, with no action key.
 */
package com.beltevio.module_step;

import java.util.HashMap;

/**
 * 上报参数：步行按钮（加速），不带 action
 */
class ChargeFragmentWalkButtonBoostNoActionParams extends HashMap<String, String> {

    private final ChargeFragment fragment;

    ChargeFragmentWalkButtonBoostNoActionParams(ChargeFragment fragment) {
        this.fragment = fragment;
        put("path", fragment.getPath());
        put("slot_id", "walk_button");
        put("status", "wd_02\u8c46\u52a0\u901f");
    }
}
