/*
 * Third-stage counterpart of Stage1OpenedParams, holding the path, box slot, the third stage's
 * type and the same get_type value.
 */
package com.weltetro.module_turntable;

import java.util.HashMap;

class Stage3OpenedParams extends HashMap<String, String> {
  final TurntableFragment fragment;

  Stage3OpenedParams(TurntableFragment fragment) {
    this.fragment = fragment;
    put("path", fragment.getPath());
    put("slot_id", "box");
    put("type", "第三阶段里程碑");
    put("get_type", "已打开");
  }
}
