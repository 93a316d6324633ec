/*
 * Copies each value of the first, 0 to 90 phase into the dialog's progress bar, so the dialog's
 * view must already exist.
 */
package com.dalsanex.module_wifi.ui.widget;

import android.animation.ValueAnimator;

class GettingReportProgressListener implements ValueAnimator.AnimatorUpdateListener {
    final GettingReportDialog dialog;

    GettingReportProgressListener(GettingReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        dialog.progressBar.setProgress(value);
    }
}
