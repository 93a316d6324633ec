/*
 * Builds the report map sent on the first round-info load when the second milestone box's received
 * flag is "1", marking that box as opened.
 */
package com.weltetro.module_turntable;

import java.util.HashMap;

class SecondBoxOpenedParams extends HashMap<String, String> {
    final TurntableFragment fragment;

    SecondBoxOpenedParams(TurntableFragment turntableFragment) {
        super();
        this.fragment = turntableFragment;
        put("path", turntableFragment.getPath());
        put("slot_id", "box");
        put("action", "100");
        put("type", "第二阶段里程碑");
        put("get_type", "已打开");
    }
}
