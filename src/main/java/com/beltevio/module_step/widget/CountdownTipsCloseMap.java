/*
 * Analytics parameters for the countdown tips dialog's close button. They match the centre-button
 * map, including action 300, except that close_type is 关闭按钮.
 */
package com.beltevio.module_step.widget;

import java.util.HashMap;

class CountdownTipsCloseMap extends HashMap<String, String> {
    final CountdownTipsDialog dialog;
    final boolean accelerable;

    CountdownTipsCloseMap(CountdownTipsDialog dialog, boolean accelerable) {
        this.dialog = dialog;
        this.accelerable = accelerable;
        put("path", this.dialog.getPath());
        put("slot_id", "page");
        // The status is 可加速 when accelerable is true and 不可加速 otherwise.
        put("status", !this.accelerable ? "不可加速" : "可加速");
        put("close_type", "关闭按钮");
        put("action", "300");
    }
}
