/*
 * Report parameters for the expose slot on WithOkActivity. They carry the page path, action code
 * 100 and the activity's money as text.
 */
package com.beltevio.module_wallet.ui;

import java.util.HashMap;

class WithOkExposeParams extends HashMap<String, String> {
    final WithOkActivity activity;

    WithOkExposeParams(WithOkActivity activity) {
        this.activity = activity;
        put("path", activity.getPath());
        put("action", "100");
        put("slot_id", "expose");
        put("money", activity.money + "");
    }
}
