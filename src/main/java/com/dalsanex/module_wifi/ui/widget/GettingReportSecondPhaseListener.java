/*
 * Drives the progress bar through the 90 to 100 phase, reaching the dialog through the animator
 * listener that created this phase.
 */
package com.dalsanex.module_wifi.ui.widget;

import android.animation.ValueAnimator;

class GettingReportSecondPhaseListener implements ValueAnimator.AnimatorUpdateListener {
    final GettingReportAnimatorListener animatorListener;

    GettingReportSecondPhaseListener(GettingReportAnimatorListener animatorListener) {
        this.animatorListener = animatorListener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        animatorListener.dialog.progressBar.setProgress(value);
    }
}
