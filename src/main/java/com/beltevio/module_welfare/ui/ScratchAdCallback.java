/*
 * Reloads the scratch page's data after an ad finishes, whether it failed or succeeded. On success
 * it first marks the app source as "video_ad", so that source is already set when the reload runs.
 */
package com.beltevio.module_welfare.ui;

import com.ralrobex.lib_common.data.AppSourceTracker;
import com.provider.lib_provider.common_ad.listener.AdStatusListener;

/**
 * 刮卡页面广告回调
 */
class ScratchAdCallback implements AdStatusListener {
    final ScratchCardActivity2 activity;

    ScratchAdCallback(ScratchCardActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        activity.loadData();
    }

    @Override
    public void onSuccess() {
        AppSourceTracker.getInstance().setSource("video_ad");

        activity.loadData();
    }
}
