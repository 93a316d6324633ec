/*
 * An AdStatusListener bound to a NewcomerActivity that overrides nothing, so every callback falls
 * back to the interface defaults.
 */
package com.dalsanex.module_luck_draw.ui;

import com.provider.lib_provider.common_ad.listener.AdStatusListener;

class NewcomerAdCallback implements AdStatusListener {
    final NewcomerActivity activity;

    NewcomerAdCallback(NewcomerActivity activity) {
        this.activity = activity;
    }
}
