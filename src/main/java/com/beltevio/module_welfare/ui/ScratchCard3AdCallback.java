/*
 * Reloads ScratchCardActivity3's data once an ad finishes, whether it succeeded or failed. Only
 * success first records a video_ad event with AppSourceTracker.
 */
package com.beltevio.module_welfare.ui;

import com.ralrobex.lib_common.data.AppSourceTracker;
import com.provider.lib_provider.common_ad.listener.AdStatusListener;

class ScratchCard3AdCallback implements AdStatusListener {
    final ScratchCardActivity3 activity;

    ScratchCard3AdCallback(ScratchCardActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        AppSourceTracker.getInstance().track("video_ad");
        activity.loadData();
    }

    @Override
    public void onError() {
        activity.loadData();
    }
}
