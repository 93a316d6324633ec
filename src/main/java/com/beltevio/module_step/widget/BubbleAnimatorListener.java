/*
 * Runs after an animator owned by the bubble reward activity. When that animator ends without
 * being cancelled, it starts a five-second follow-on animator that moves the activity's progress
 * bar from 90 to 100.
 */
package com.beltevio.module_step.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

class BubbleAnimatorListener extends AnimatorListenerAdapter {
    final BubbleRewardDialogActivity activity;
    boolean cancelled;


    BubbleAnimatorListener(BubbleRewardDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        // This flag must be set here because Android also calls onAnimationEnd after a cancel, and
        // the flag is what stops the follow-on animator from starting in that case.
        this.cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (cancelled)
            return;
        // The new animator is stored on the activity, so the activity keeps a reference to it and
        // can reach it after this callback returns.
        activity.loadingAnimator = ValueAnimator.ofInt(90, 100).setDuration(5000L);
        activity.loadingAnimator.addUpdateListener(new BubbleCountdownUpdateListener(this));
        activity.loadingAnimator.start();
    }
}
