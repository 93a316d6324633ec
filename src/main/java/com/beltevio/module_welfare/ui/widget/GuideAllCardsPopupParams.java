/*
 * Builds the popup_countdown Popup_join report map, which is sent when the hang-out button is
 * tapped, just before the dialog closes.
 */
package com.beltevio.module_welfare.ui.widget;

import java.util.HashMap;

class GuideAllCardsPopupParams extends HashMap<String, String> {
    final GuideScratchAllCardsDialog dialog;

    GuideAllCardsPopupParams(GuideScratchAllCardsDialog dialog) {
        this.dialog = dialog;
        put("path", "popup_countdown");
        put("slot_id", "Popup_join");
    }
}
