/*
 * Report parameters for the close slot on WithOkActivity. They carry the page path and the
 * activity's money, turned into text by concatenation.
 */
package com.beltevio.module_wallet.ui;

import java.util.HashMap;

class WithOkCloseParams extends HashMap<String, String> {
    final WithOkActivity activity;

    WithOkCloseParams(WithOkActivity activity) {
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "close");
        put("money", activity.money + "");
    }
}
