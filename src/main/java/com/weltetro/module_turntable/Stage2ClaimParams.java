/*
 * Second-stage counterpart of Stage1ClaimParams: same path, box slot and get_type, with the second
 * stage's type string.
 */
package com.weltetro.module_turntable;

import java.util.HashMap;

class Stage2ClaimParams extends HashMap<String, String> {
  final TurntableFragment fragment;

  Stage2ClaimParams(TurntableFragment fragment) {
    this.fragment = fragment;
    put("path", fragment.getPath());
    put("slot_id", "box");
    put("type", "第二阶段里程碑");
    put("get_type", "可wd_14取");
  }
}
