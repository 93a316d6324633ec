/*
 * Builds the report map for a tap on the third milestone box that opens its claim dialog; unlike
 * the other box maps it carries no action entry.
 */
package com.weltetro.module_turntable;

import java.util.HashMap;

class ThirdBoxClickParams extends HashMap<String, String> {
    final TurntableFragment fragment;

    ThirdBoxClickParams(TurntableFragment turntableFragment) {
        super();
        this.fragment = turntableFragment;
        put("path", turntableFragment.getPath());
        put("slot_id", "box");
        put("type", "第三阶段里程碑");
        put("get_type", "可wd_14取");
    }
}
