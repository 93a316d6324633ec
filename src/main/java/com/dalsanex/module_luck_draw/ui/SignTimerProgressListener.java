/*
 * Drives the 90-to-100 tail stage on the sign screen, reaching SignActivity through the end
 * listener's activity field and writing each value to the progress bar.
 */
package com.dalsanex.module_luck_draw.ui;

import android.animation.ValueAnimator;

/** Anonymous AnimatorUpdateListener inside SignProgressAnimEndListener.onAnimationEnd */
class SignTimerProgressListener implements ValueAnimator.AnimatorUpdateListener {
    final SignProgressAnimEndListener holder;

    SignTimerProgressListener(SignProgressAnimEndListener holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast holds because the tail animator is created with ValueAnimator.ofInt.
        int value = (int) animation.getAnimatedValue();
        holder.activity.progressBar.setProgress(value);
    }
}
