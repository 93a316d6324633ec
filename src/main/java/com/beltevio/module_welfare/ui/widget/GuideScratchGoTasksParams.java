/*
 * Report parameters for the gotasks slot under popup_countdown, with action "200", filled when the
 * object is built.
 */
package com.beltevio.module_welfare.ui.widget;

import java.util.HashMap;

class GuideScratchGoTasksParams extends HashMap<String, String> {
  {
    put("path", "popup_countdown");
    put("slot_id", "gotasks");
    put("action", "200");
  }

  final GuideScratchAllCardsDialog dialog;

  GuideScratchGoTasksParams(GuideScratchAllCardsDialog dialog) {
    this.dialog = dialog;
  }
}
