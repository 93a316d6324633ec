/*
 * Request body for feedback: the trimmed contact under "qq" and the trimmed message under "msg".
 * Both are read once, when the map is built.
 */
package com.ralrobex.lib_base.setting;

import java.util.HashMap;

class FeedbackParams extends HashMap<String, Object> {

    FeedbackParams(FeedbackActivity activity) {
        this.activity = activity;
        String connect = activity.connectEdit.getText().toString().trim();
        String content = activity.contentEdit.getText().toString().trim();
        put("qq", connect);
        put("msg", content);
    }

    final FeedbackActivity activity;
}
