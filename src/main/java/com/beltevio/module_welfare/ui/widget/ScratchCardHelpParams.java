/*
 * Report parameters for the help_pop slot under scratchcard, carrying the dialog's cardId and the
 * checkbox state as "1" or "0" at the moment of construction.
 */
package com.beltevio.module_welfare.ui.widget;

import android.widget.CheckedTextView;

import java.util.HashMap;

class ScratchCardHelpParams extends HashMap<String, String> {
  final ScratchCardTripDialog dialog;
  final CheckedTextView checkBox;

  ScratchCardHelpParams(ScratchCardTripDialog dialog, CheckedTextView checkBox) {
    this.dialog = dialog;
    this.checkBox = checkBox;
    put("path", "scratchcard");
    put("slot_id", "help_pop");
    put("cardId", dialog.cardId);
    put("help_pop_never", checkBox.isChecked() ? "1" : "0");
  }
}
