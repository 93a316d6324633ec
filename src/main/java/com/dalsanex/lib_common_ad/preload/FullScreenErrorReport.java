/*
 * Builds the report map sent when a full-screen ad fails to load during preload, filled once in
 * the constructor from the load listener's adId and scene plus the error code and message.
 */
package com.dalsanex.lib_common_ad.preload;

import java.util.HashMap;

class FullScreenErrorReport extends HashMap<String, String> {
    final FullScreenLoadListener listener;
    final int code;
    final String message;

    FullScreenErrorReport(FullScreenLoadListener listener, int code, String message) {
        this.listener = listener;
        this.code = code;
        this.message = message;
        put("path", "app");
        put("slot_id", "preload");
        put("ad_pf", "gromore");
        put("ad_id", listener.adId);
        put("ad_type", "pic_full");
        put("preload_scene", listener.scene);
        // The code and message are joined with two spaces; for example, 20001 and "timeout" give
        // "20001  timeout".
        put("msg", this.code + "  " + this.message);
        // 404 marks load failures, as against 101 for request reports and 102 for load success
        // reports.
        put("action", "404");
    }
}
