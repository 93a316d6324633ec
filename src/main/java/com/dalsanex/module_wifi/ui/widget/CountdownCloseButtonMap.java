/*
 * Holds the same keys as the center-button map, but close_type names the close button; action 300
 * again differs from the 100 used by the dialog status map.
 */
package com.dalsanex.module_wifi.ui.widget;

import java.util.HashMap;

class CountdownCloseButtonMap extends HashMap<String,String> {
    final CountdownTipsDialog dialog;
    final boolean enabled;

    CountdownCloseButtonMap(CountdownTipsDialog dialog, boolean enabled) {
        this.dialog = dialog;
        this.enabled = enabled;
        put("path", dialog.getPath());
        put("slot_id", "page");
        put("status", !enabled ? "不可加速" : "可加速");
        put("close_type", "关闭按钮");
        put("action", "300");
    }
}
