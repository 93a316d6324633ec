/*
 * Fixed analytics parameters for the move_gift slot on the new_walk path, with action 100. The
 * view is kept but never read here.
 */
package com.beltevio.module_step.widget;

import java.util.HashMap;

class FloatGuideGiftMap extends HashMap<String, String> {
    final FloatGuideImageView view;

    FloatGuideGiftMap(FloatGuideImageView view) {
        this.view = view;
        put("path", "new_walk");
        put("slot_id", "move_gift");
        put("action", "100");
    }
}
