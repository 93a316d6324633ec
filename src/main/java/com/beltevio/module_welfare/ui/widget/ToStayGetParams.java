/*
 * Report parameters for a tap on the receive button of the stay dialog: the dialog's path, slot_id
 * get and the reward text as money.
 */
package com.beltevio.module_welfare.ui.widget;

import java.util.HashMap;

class ToStayGetParams extends HashMap<String, String> {
    final ToStayDialogActivity activity;
    final String money;

    ToStayGetParams(ToStayDialogActivity activity, String money) {
        this.activity = activity;
        this.money = money;
        put("path", activity.getPath());
        put("slot_id", "get");
        put("money", money);
    }
}
