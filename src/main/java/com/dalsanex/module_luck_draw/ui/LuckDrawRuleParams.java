/*
 * Builds the string parameter map for the piece rule action: the fragment's path and slot_id
 * "piece_rule".
 */
package com.dalsanex.module_luck_draw.ui;

import java.util.HashMap;

class LuckDrawRuleParams extends HashMap<String, String> {
    final LuckDrawFragment fragment;

    LuckDrawRuleParams(LuckDrawFragment fragment) {
        this.fragment = fragment;
        put("path", fragment.getPath());
        put("slot_id", "piece_rule");
    }
}
