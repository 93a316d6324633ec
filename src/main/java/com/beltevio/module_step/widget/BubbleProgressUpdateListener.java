/*
 * Mirrors each integer value of the animator it is attached to onto the bubble activity's progress
 * bar.
 */
package com.beltevio.module_step.widget;

import android.animation.ValueAnimator;

class BubbleProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final BubbleRewardDialogActivity activity;

    BubbleProgressUpdateListener(BubbleRewardDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // This needs an int-valued animator, such as one built with ofInt; any other value type
        // throws ClassCastException at this cast.
        int progress = (int) animator.getAnimatedValue();
        activity.progressBar.setProgress(progress);
    }
}
