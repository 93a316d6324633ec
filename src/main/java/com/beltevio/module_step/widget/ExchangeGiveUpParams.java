/*
 * Report parameter map for the give-up action of StepExchangeTipsDialog: the dialog's getPath
 * under "path" and "give_up" under "slot_id".
 */
package com.beltevio.module_step.widget;

import java.util.HashMap;

class ExchangeGiveUpParams extends HashMap<String,String> {
    final StepExchangeTipsDialog dialog;

    ExchangeGiveUpParams( StepExchangeTipsDialog dialog) {
        super();
        this.dialog = dialog;
        this.put("path", this.dialog.getPath());
        this.put("slot_id","give_up");
    }
}
