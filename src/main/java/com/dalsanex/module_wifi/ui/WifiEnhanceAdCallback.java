/*
 * Ends the report dialog's progress and moves from the enhance screen to the completion screen
 * when the ad finishes, whether it succeeded or failed, passing the activity's path and its
 * checked-flow scene id. onSuccess does not finish the dialog itself; for that path the progress
 * is finished in onLoaded.
 */
package com.dalsanex.module_wifi.ui;

import com.dalsanex.module_wifi.ui.widget.GettingReportDialog;
import com.provider.lib_provider.common_ad.listener.AdStatusListener;

class WifiEnhanceAdCallback implements AdStatusListener {
    final WifiEnhanceActivity activity;
    final GettingReportDialog dialog;

    WifiEnhanceAdCallback(WifiEnhanceActivity activity, GettingReportDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onLoaded() {
        dialog.finishProgress();
    }

    @Override
    public void onSuccess() {
        WifiEnhanceCompleteActivity.start(
                activity,
                activity.getPath(),
                activity.adConfig.adSceneIdWifiCheckedFlow);
        // Finishing right after starting the completion screen removes the enhance screen from the
        // back stack.
        activity.finish();
    }

    @Override
    public void onError() {
        dialog.finishProgress();
        WifiEnhanceCompleteActivity.start(
                activity,
                activity.getPath(),
                activity.adConfig.adSceneIdWifiCheckedFlow);
        activity.finish();
    }
}
