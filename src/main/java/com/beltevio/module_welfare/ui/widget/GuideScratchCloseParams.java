/*
 * Report parameters for the close slot under popup_countdown, filled by the instance initializer
 * when the object is built.
 */
package com.beltevio.module_welfare.ui.widget;

import java.util.HashMap;

class GuideScratchCloseParams extends HashMap<String, String> {
  {
    put("path", "popup_countdown");
    put("slot_id", "close");
  }

  final GuideScratchAllCardsDialog dialog;

  GuideScratchCloseParams(GuideScratchAllCardsDialog dialog) {
    this.dialog = dialog;
  }
}
