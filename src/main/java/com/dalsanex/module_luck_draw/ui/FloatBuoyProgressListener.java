/*
 * Writes every animated value straight to the activity's progress bar. The cast needs an int
 * animator such as one from ofInt; a float animator would throw ClassCastException.
 */
package com.dalsanex.module_luck_draw.ui;

import android.animation.ValueAnimator;

class FloatBuoyProgressListener implements ValueAnimator.AnimatorUpdateListener {
    final FloatBuoyRewardDialogActivity activity;

    FloatBuoyProgressListener(FloatBuoyRewardDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int progress = (int) animation.getAnimatedValue();
        activity.progressBar.setProgress(progress);
    }
}
