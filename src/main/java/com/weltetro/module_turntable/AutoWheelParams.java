/*
 * Builds the report map for an auto-spin switch toggle: the fragment's path, a fixed "switch" slot
 * id, and an on or off label picked from the checked flag.
 */
package com.weltetro.module_turntable;

import java.util.HashMap;

class AutoWheelParams extends HashMap<String, String> {
    final AutoSwitchListener listener;
    final boolean checked;

    AutoWheelParams(AutoSwitchListener autoSwitchListener, boolean checked) {
        super();
        this.listener = autoSwitchListener;
        this.checked = checked;
        put("path", autoSwitchListener.fragment.getPath());
        put("slot_id", "switch");
        put("auto_wheel_click", checked? "开启" : "关闭");
    }
}
