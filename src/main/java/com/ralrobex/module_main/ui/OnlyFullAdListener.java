/*
 * Ad callbacks for OnlyFullActivity: error and success both close the activity. Show only marks
 * adShown, so the 15-second timeout no longer closes it. Each event is logged.
 */
package com.ralrobex.module_main.ui;

import com.ralrobex.lib_common.util.LogUtil;
import com.provider.lib_provider.common_ad.listener.AdStatusListener;

class OnlyFullAdListener implements AdStatusListener {

    final OnlyFullActivity activity;

    OnlyFullAdListener(OnlyFullActivity activity) { this.activity = activity; }

    @Override
    public void onError() {
        LogUtil.debug("OnlyFullActivity ======== onError");
        activity.finish();
    }

    @Override
    public void onShow() {
        LogUtil.debug("OnlyFullActivity ======== onShow");
        activity.adShown = true;
    }

    @Override
    public void onSuccess() {
        LogUtil.debug("OnlyFullActivity ======== onSuccess");
        activity.finish();
    }
}
