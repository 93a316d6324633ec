/*
 * Handles the ad shown from the countdown tips dialog. On success it passes true to the dialog's
 * choice listener, if one is set, and dismisses the dialog. On error it makes the layout tappable
 * again.
 */
package com.beltevio.module_step.widget;

import android.widget.LinearLayout;

import com.provider.lib_provider.common_ad.listener.AdStatusListener;

class CountdownTipsAdCallback implements AdStatusListener {
    final CountdownTipsDialog dialog;
    final LinearLayout layout;

    CountdownTipsAdCallback(CountdownTipsDialog dialog, LinearLayout layout) {
        this.dialog = dialog;
        this.layout = layout;
    }

    @Override
    public void onSuccess() {
        if (dialog.listener != null) {
            dialog.listener.onChoice(true);
        }
        dialog.dismiss();
    }

    @Override
    public void onError() {
        // The layout becomes tappable again here; nothing else is done on error.
        layout.setClickable(true);
    }
}
