/*
 * Builds the report parameters for a tap on the double button, with money_type chosen by the
 * activity's cash mode at construction.
 */
package com.beltevio.module_welfare.ui.widget;

import java.util.HashMap;

class ScratchDoubleRewardTrackParams extends HashMap<String, String> {
  final ScratchDoubleRewardDialogActivity activity;

  ScratchDoubleRewardTrackParams(ScratchDoubleRewardDialogActivity activity) {
    this.activity = activity;
    put("path", "scratchcard");
    put("slot_id", "success_pop_coin_double");
    put("money_type", activity.isCash() ? "wd_02" : "金币");
  }
}
