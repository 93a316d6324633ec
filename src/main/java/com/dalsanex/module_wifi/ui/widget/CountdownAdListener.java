/*
 * Ad callback for the countdown tips dialog. A completed video tells the dialog's listener, if
 * any, that bubble speed-up is on and then dismisses the dialog. An error only re-enables clicks
 * on the layout.
 */
package com.dalsanex.module_wifi.ui.widget;

import android.widget.LinearLayout;

import com.provider.lib_provider.common_ad.listener.AdStatusListener;

class CountdownAdListener implements AdStatusListener {
    final CountdownTipsDialog dialog;
    final LinearLayout layout;

    CountdownAdListener(CountdownTipsDialog dialog, LinearLayout layout) {
        this.dialog = dialog;
        this.layout = layout;
        
    }

    /*激励视频播放完毕*/
    @Override
    public void onSuccess() {
        if (dialog.listener != null) {
            dialog.listener.onBubbleSpeedChanged(true);
        }
        dialog.dismiss();
    }

    @Override
    public void onError() {
        layout.setClickable(true);
    }
}
