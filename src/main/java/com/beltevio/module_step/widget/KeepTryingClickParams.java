/*
 * Analytics parameters for a keep-trying click: the page path, slot "page", the activity's
 * exchanged step count as text and action code "100".
 */
package com.beltevio.module_step.widget;

import java.util.HashMap;

/**
 * Description: 继续尝试上报数据
 */
class KeepTryingClickParams extends HashMap<String, String> {

    final KeepTryingDialogActivity stepOverdueActivity;

    KeepTryingClickParams(KeepTryingDialogActivity exchangeOverdueActivity) {
        this.stepOverdueActivity = exchangeOverdueActivity;
        put("path", stepOverdueActivity.getPath());
        put("slot_id", "page");
        put("walk_value", String.valueOf(stepOverdueActivity.exchangedStep));
        put("action", "100");
    }
}
