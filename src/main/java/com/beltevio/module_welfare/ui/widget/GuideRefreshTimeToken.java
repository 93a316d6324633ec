/*
 * Gives Gson the generic type, a List of String-to-String maps, used to parse the card refresh
 * schedule JSON into rows.
 */
package com.beltevio.module_welfare.ui.widget;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

class GuideRefreshTimeToken extends TypeToken<List<Map<String, String>>> {
    final GuideScratchAllCardsDialog dialog;

    GuideRefreshTimeToken(GuideScratchAllCardsDialog dialog) {
        this.dialog = dialog;
    }
}
