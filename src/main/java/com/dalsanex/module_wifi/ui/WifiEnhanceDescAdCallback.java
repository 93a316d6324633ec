/*
 * Opens the completion screen with the stored target name and the activity's path, then closes the
 * description activity. Success and error take the same path, so a failed ad still moves the user
 * on.
 */
package com.dalsanex.module_wifi.ui;

import com.provider.lib_provider.common_ad.listener.AdStatusListener;

class WifiEnhanceDescAdCallback implements AdStatusListener {
    final WifiEnhanceDescActivity activity;
    final String targetName;

    WifiEnhanceDescAdCallback(WifiEnhanceDescActivity activity, String targetName) {
        this.activity = activity;
        this.targetName = targetName;
    }

    @Override
    public void onSuccess() {
        WifiEnhanceCompleteActivity.start(activity, activity.getPath(), targetName);
        activity.finish();
    }

    @Override
    public void onError() {
        WifiEnhanceCompleteActivity.start(activity, activity.getPath(), targetName);
        activity.finish();
    }
}
