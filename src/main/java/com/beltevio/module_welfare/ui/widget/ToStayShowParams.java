package com.beltevio.module_welfare.ui.widget;

import java.util.HashMap;

/**
 * Show event for the stay dialog. path is read from the activity when built, and money is sent as
 * given.
 */
class ToStayShowParams extends HashMap<String, String> {
    final ToStayDialogActivity activity;
    final String money;

    ToStayShowParams(ToStayDialogActivity activity, String money) {
        this.activity = activity;
        this.money = money;
        put("path", activity.getPath());
        put("slot_id", "show");
        put("money", money);
        put("action", "100");
    }
}
