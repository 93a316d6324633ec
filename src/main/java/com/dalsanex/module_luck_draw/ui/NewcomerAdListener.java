/*
 * An AdEventListener bound to a NewcomerActivity with no overrides, so every event uses the
 * interface defaults.
 */
package com.dalsanex.module_luck_draw.ui;

import com.provider.lib_provider.common_ad.listener.AdEventListener;

class NewcomerAdListener implements AdEventListener {

    final NewcomerActivity activity;

    NewcomerAdListener(NewcomerActivity activity) {
        this.activity = activity;
    }
}
