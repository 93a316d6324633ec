/*
 * Report parameter map for the take-rewards action of StepExchangeTipsDialog: the dialog's getPath
 * under "path" and "take_rewards" under "slot_id".
 */
package com.beltevio.module_step.widget;

import java.util.HashMap;

class ExchangeTakeRewardsParams extends HashMap<String,String> {
    final StepExchangeTipsDialog dialog;

    ExchangeTakeRewardsParams( StepExchangeTipsDialog dialog) {
        super();
        this.dialog = dialog;
        this.put("path", this.dialog.getPath());
        this.put("slot_id","take_rewards");
    }
}
