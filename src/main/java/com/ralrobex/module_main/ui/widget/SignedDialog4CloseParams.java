/*
 * Report parameter map for slot_id "close", filled in the constructor from the activity's path and
 * both sign counts, which must already be set.
 */
package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

class SignedDialog4CloseParams extends HashMap<String, String> {
    final SignedDialog4Activity activity;

    SignedDialog4CloseParams(SignedDialog4Activity signedDialog4Activitya) {
        activity = signedDialog4Activitya;
        put("path", activity.getPath());
        put("slot_id", "close");
        put("signed_day", String.valueOf(activity.dailySignAward.hasSignNum));
        put("today_signed", String.valueOf(activity.dailySignAward.signNum));
    }
}
