/*
 * Close report map. path and type are read through the listener's owner, so type is null if it
 * never came from the Bundle. slot_id is fixed to close.
 */
package com.weltetro.module_turntable.widget;

import java.util.HashMap;

class CloseReportParams extends HashMap<String, String> {
    final BoxStepCloseClickListener owner;

    CloseReportParams(BoxStepCloseClickListener owner) {
        super();
        this.owner = owner;
        this.put("path", owner.owner.getPath());
        this.put("slot_id", "close");
        this.put("type", owner.owner.type);
    }
}
