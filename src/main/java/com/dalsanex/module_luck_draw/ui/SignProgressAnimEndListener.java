/*
 * Chains a second loading stage for the sign screen. When the first progress animation ends
 * without being cancelled, a new 5-second animator replaces activity.loadingAnimator and moves the
 * progress bar from 90 to 100.
 */
package com.dalsanex.module_luck_draw.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

class SignProgressAnimEndListener extends AnimatorListenerAdapter {
    boolean cancelled;
    final SignActivity activity;

    SignProgressAnimEndListener(SignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        // onAnimationEnd also fires after a cancel, so this flag keeps a cancelled first stage
        // from starting the tail.
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (cancelled) return;
        activity.loadingAnimator = ValueAnimator.ofInt(90, 100).setDuration(5000L);
        activity.loadingAnimator.addUpdateListener(new SignTimerProgressListener(this));
        activity.loadingAnimator.start();
    }
}
