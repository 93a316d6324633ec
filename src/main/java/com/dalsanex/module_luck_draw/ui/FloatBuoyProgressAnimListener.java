/*
 * Drives the 90-to-100 tail stage, reaching the activity through the end listener that created it
 * and writing each value to the progress bar.
 */
package com.dalsanex.module_luck_draw.ui;

import android.animation.ValueAnimator;

class FloatBuoyProgressAnimListener implements ValueAnimator.AnimatorUpdateListener {
    final FloatBuoyProgressAnimEndListener animEndListener;

    FloatBuoyProgressAnimListener(FloatBuoyProgressAnimEndListener animEndListener) {
        this.animEndListener = animEndListener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast holds because the tail animator is built with ValueAnimator.ofInt.
        int progress = (int) animation.getAnimatedValue();
        animEndListener.activity.progressBar.setProgress(progress);
    }
}
