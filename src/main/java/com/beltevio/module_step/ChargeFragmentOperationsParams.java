/*
 * Reporting fields for ChargeFragment's operations slot as a whole: the fragment path, slot_id
 * "operations" and a fixed position of "1".
 */
package com.beltevio.module_step;

import java.util.HashMap;

/**
 * 上报参数：运营位
 */
class ChargeFragmentOperationsParams extends HashMap<String, String> {

    private final ChargeFragment fragment;

    ChargeFragmentOperationsParams(ChargeFragment fragment) {
        this.fragment = fragment;
        put("path", fragment.getPath());
        put("slot_id", "operations");
        put("position", "1");
    }
}
