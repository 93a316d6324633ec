/*
 * Builds the report map sent on the first round-info load when the first milestone box's received
 * flag is not "1": path, box slot, action 100 and stage label.
 */
package com.weltetro.module_turntable;

import java.util.HashMap;

class FirstBoxClickParams extends HashMap<String, String> {
    final TurntableFragment fragment;

    FirstBoxClickParams(TurntableFragment turntableFragment) {
       super();
       this.fragment = turntableFragment;
       put("path", turntableFragment.getPath());
       put("slot_id", "box");
       put("action", "100");
       put("type", "第一阶段里程碑");
       put("get_type", "可wd_14取");
    }

}
