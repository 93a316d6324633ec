/*
 * Builds event parameters in the constructor for the countdown dialog's center button: the
 * dialog's path, fixed slot, close_type and action values, and a status label chosen by enabled.
 */
package com.dalsanex.module_wifi.ui.widget;

import java.util.HashMap;

class CountdownCenterButtonMap extends HashMap<String, String> {

    final CountdownTipsDialog dialog;
    final boolean enabled;

    CountdownCenterButtonMap(CountdownTipsDialog dialog, boolean enabled) {
        this.dialog = dialog;
        this.enabled = enabled;
        put("path", dialog.getPath());
        put("slot_id", "page");
        put("status", !enabled ? "不可加速" : "可加速");// 是否可加速
        put("close_type", "中心按钮");
        put("action", "300");
    }
}
