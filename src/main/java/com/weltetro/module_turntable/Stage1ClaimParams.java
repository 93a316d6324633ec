/*
 * Event parameters for the first-stage box, filled at construction with the fragment's path, the
 * box slot and fixed type strings.
 */
package com.weltetro.module_turntable;

import java.util.HashMap;

class Stage1ClaimParams extends HashMap<String, String> {

  final TurntableFragment fragment;

  Stage1ClaimParams(TurntableFragment fragment) {
    this.fragment = fragment;
    put("path", fragment.getPath());
    put("slot_id", "box");
    put("type", "第一阶段里程碑");
    put("get_type", "可wd_14取");
  }
}
