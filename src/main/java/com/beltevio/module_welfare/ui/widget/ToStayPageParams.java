/*
 * Report parameters for leaving the stay dialog: path, slot_id page, the reward text as money and
 * action 300.
 */
package com.beltevio.module_welfare.ui.widget;

import java.util.HashMap;

class ToStayPageParams extends HashMap<String, String> {
    final ToStayDialogActivity activity;
    final String money;

    ToStayPageParams(ToStayDialogActivity activity, String money) {
        this.activity = activity;
        this.money = money;
        put("path", activity.getPath());
        put("slot_id", "page");
        put("money", money);
        put("action", "300");
    }
}
