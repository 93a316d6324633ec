/*
 * Chains a second loading stage after a first progress animation. When that animation ends without
 * being cancelled, a new 5-second animator replaces activity.loadingAnimator and moves the
 * progress bar from 90 to 100.
 */
package com.dalsanex.module_luck_draw.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

class FloatBuoyProgressAnimEndListener extends AnimatorListenerAdapter {
    boolean cancelled;
    final FloatBuoyRewardDialogActivity activity;

    FloatBuoyProgressAnimEndListener(FloatBuoyRewardDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        // Android calls onAnimationEnd after onAnimationCancel as well, so this flag is what stops
        // a cancelled first stage from starting the tail.
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (cancelled) return;
        activity.loadingAnimator = ValueAnimator.ofInt(90, 100).setDuration(5000L);
        activity.loadingAnimator.addUpdateListener(new FloatBuoyProgressAnimListener(this));
        activity.loadingAnimator.start();
    }
}
