package com.beltevio.module_welfare.ui.widget;

import java.util.HashMap;

/**
 * The close event carries only path and slot_id, with path fixed to "index".
 */
class WelcomeDismissParams extends HashMap<String, String> {
    final WelcomeDialog dialog;

    WelcomeDismissParams(WelcomeDialog dialog) {
        this.dialog = dialog;
        put("path", "index");
        put("slot_id", "welcome_close");
    }
}
