/*
 * Ad listener that keeps a reference to one NewcomerRewardActivity and declares no callback
 * methods itself.
 */
package com.dalsanex.module_luck_draw.ui;

import com.provider.lib_provider.common_ad.listener.AdListener;

class NewcomerRewardAdListener implements AdListener {

    final NewcomerRewardActivity activity;

    NewcomerRewardAdListener(NewcomerRewardActivity activity) {
        this.activity = activity;
    }
}
