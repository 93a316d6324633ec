/*
 * Ad callback tied to the pieces detail activity; it stores the activity and overrides none of the
 * callback's methods.
 */
package com.dalsanex.module_luck_draw.ui;

import com.provider.lib_provider.common_ad.callback.AdCallback;

class PiecesDetailAdListener implements AdCallback {

    final PiecesDetailActivity activity;

    PiecesDetailAdListener(PiecesDetailActivity activity) {
        this.activity = activity;
    }
}
