/*
 * When the first progress animation ends without being cancelled, starts a second animator that
 * runs from 90 to 100 over 5 s. It is stored in activity.progressAnimator and drives the bar and
 * the loading text through SplashCountdownListener.
 */
package com.ralrobex.module_main.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

class SplashCountdownAnimatorListener extends AnimatorListenerAdapter {
    final SplashActivity activity;
    boolean cancelled;

    SplashCountdownAnimatorListener(SplashActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        // onAnimationEnd also fires after a cancel, so this flag keeps a cancelled animation from
        // starting the 90 to 100 phase.
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (cancelled) {
            return;
        }

        // 进度从90%慢慢走到100%
        activity.progressAnimator = ValueAnimator.ofInt(90, 100).setDuration(5 * 1000);
        activity.progressAnimator.addUpdateListener(new SplashCountdownListener(this));
        activity.progressAnimator.start();
    }
}
