/*
 * Builds the report map sent on the first round-info load when the first milestone box's received
 * flag is "1", marking that box as opened.
 */
package com.weltetro.module_turntable;

import java.util.HashMap;

class FirstBoxOpenedParams extends HashMap<String, String> {
    final TurntableFragment fragment;

    FirstBoxOpenedParams(TurntableFragment turntableFragment) {
       super();
       this.fragment = turntableFragment;
       put("path", turntableFragment.getPath());
       put("slot_id", "box");
       put("action", "100");
       put("type", "第一阶段里程碑");
       put("get_type", "已打开");
    }
}
