/*
 * Runs after an animator owned by the float buoy reward activity. If that animator ends without
 * being cancelled, it starts a five-second animator that moves the activity's progress bar from 90
 * to 100.
 */
package com.beltevio.module_step.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

class FloatBuoyAnimatorListener extends AnimatorListenerAdapter {
    final FloatBuoyRewardDialogActivity activity;
    boolean cancelled;


    FloatBuoyAnimatorListener(FloatBuoyRewardDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        // This flag is needed because a cancel is followed by onAnimationEnd, and the flag is what
        // blocks the follow-on animator in that case.
        this.cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (cancelled)
            return;
        // The activity keeps this reference in loadingAnimator, so the activity can reach the
        // animator after this callback.
        activity.loadingAnimator = ValueAnimator.ofInt(90, 100).setDuration(5000L);
        activity.loadingAnimator.addUpdateListener(new FloatBuoyAnimatorUpdateListener(this));
        activity.loadingAnimator.start();
    }
}
