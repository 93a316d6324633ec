/*
 * Builds the exposure report sent on each round-info load. It reads roundInfo.surplus and the auto
 * switch when it is built, so both must already be set.
 */
package com.weltetro.module_turntable;

import java.util.HashMap;

class WheelExposeParams extends HashMap<String, String> {
    final TurntableFragment fragment;

    WheelExposeParams(TurntableFragment turntableFragment) {
        super();
        this.fragment = turntableFragment;
        put("path", turntableFragment.getPath());
        put("slot_id", "expose");
        put("action", "100");
        put("rest_number",  turntableFragment.roundInfo.surplus +"");
        put("auto_wheel",  turntableFragment.autoSwitch.isChecked()? "开启" : "关闭");
    }
}
