/*
 * Report parameters for the check_time_close slot under scratchcard; the instance initializer
 * fills them before the constructor body runs.
 */
package com.beltevio.module_welfare.ui.widget;

import java.util.HashMap;

class GuideScratchCheckTimeCloseParams extends HashMap<String, String> {
  {
    put("path", "scratchcard");
    put("slot_id", "check_time_close");
  }

  final GuideScratchAllCardsDialog dialog;

  GuideScratchCheckTimeCloseParams(GuideScratchAllCardsDialog dialog) {
    this.dialog = dialog;
  }
}
