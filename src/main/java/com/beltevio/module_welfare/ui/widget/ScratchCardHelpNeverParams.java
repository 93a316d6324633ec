/*
 * Report parameters for the help_pop_never slot under scratchcard, carrying the dialog's cardId as
 * read at construction.
 */
package com.beltevio.module_welfare.ui.widget;

import java.util.HashMap;

class ScratchCardHelpNeverParams extends HashMap<String, String> {
  final ScratchCardTripDialog dialog;

  ScratchCardHelpNeverParams(ScratchCardTripDialog dialog) {
    this.dialog = dialog;
    put("path", "scratchcard");
    put("slot_id", "help_pop_never");
    put("cardId", dialog.cardId);
  }
}
