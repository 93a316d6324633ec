/*
 * Writes each animated value to the sign activity's progress bar; the cast needs an int animator,
 * such as one from ofInt.
 */
package com.dalsanex.module_luck_draw.ui;

import android.animation.ValueAnimator;

class SignProgressListener implements ValueAnimator.AnimatorUpdateListener {
    final SignActivity activity;

    SignProgressListener(SignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        activity.progressBar.setProgress(value);
    }
}
