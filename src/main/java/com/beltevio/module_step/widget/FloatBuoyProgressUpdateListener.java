/*
 * Mirrors each integer value of its animator onto the float buoy activity's progress bar.
 */
package com.beltevio.module_step.widget;

import android.animation.ValueAnimator;

class FloatBuoyProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final FloatBuoyRewardDialogActivity activity;

    FloatBuoyProgressUpdateListener(FloatBuoyRewardDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // This needs an int-valued animator; an animator of any other value type throws
        // ClassCastException here.
        int progress = (int) animator.getAnimatedValue();
        activity.progressBar.setProgress(progress);
    }
}
