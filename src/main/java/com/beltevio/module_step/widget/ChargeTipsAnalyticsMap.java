/*
 * Analytics parameters for the charge tips fragment: its path plus the fixed slot id
 * Analog_charging, filled in at construction.
 */
package com.beltevio.module_step.widget;

import java.util.HashMap;

class ChargeTipsAnalyticsMap extends HashMap<String, String> {
    final ChargeTipsDialogFragment fragment;

    ChargeTipsAnalyticsMap(ChargeTipsDialogFragment fragment) {
        this.fragment = fragment;
        put("path", this.fragment.getPath());
        put("slot_id", "Analog_charging");
    }
}
