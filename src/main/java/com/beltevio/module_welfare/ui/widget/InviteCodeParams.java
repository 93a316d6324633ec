package com.beltevio.module_welfare.ui.widget;

import java.util.HashMap;

/**
 * Report payload where only inviteCode goes into the map. The dialog is kept as a field only.
 */
class InviteCodeParams extends HashMap<String, Object> {
    final WelcomeDialog dialog;
    final String inviteCode;

    InviteCodeParams(WelcomeDialog dialog, String inviteCode) {
        this.dialog = dialog;
        this.inviteCode = inviteCode;
        put("inviteCode", inviteCode);
    }
}
