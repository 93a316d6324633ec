/*
 * Builds the report parameters sent by the pieces mall guide's dismiss method: guide path, slot
 * page and action 300.
 */
package com.dalsanex.module_luck_draw.ui;

import java.util.HashMap;

class NewPieceGuideDismissParamsMap extends HashMap<String, String> {

    final PiecesMallGuideListener guideListener;

    NewPieceGuideDismissParamsMap(PiecesMallGuideListener guideListener) {
        this.guideListener = guideListener;
        put("path", "new_piece_0.3_guide");
        put("slot_id", "page");
        put("action", "300");
    }
}
