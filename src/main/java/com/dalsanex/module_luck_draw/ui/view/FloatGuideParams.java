/*
 * Builds the fixed string map that FloatGuideImageView reports at init, and keeps a reference to
 * that view.
 */
package com.dalsanex.module_luck_draw.ui.view;

import java.util.HashMap;

class FloatGuideParams extends HashMap<String, String> {

    final FloatGuideImageView guideView;

    FloatGuideParams(FloatGuideImageView view) {
        this.guideView = view;
        put("path", "new_walk");
        put("slot_id", "move_gift");
        put("action", "100");
    }
}
