/*
 * Report payload for a shake on ChargeFragment: the fragment's path under "path" and "move_gift"
 * under "slot_id", filled once in the constructor.
 */
package com.beltevio.module_step;

import java.util.HashMap;

class ChargeShakeTrackParams extends HashMap<String, String> {
    final ChargeShakeListener shakeListener;

    ChargeShakeTrackParams(ChargeShakeListener listener) {
        super();
        shakeListener = listener;
        put("path", shakeListener.fragment.getPath());
        put("slot_id", "move_gift");
    }
}
