/*
 * Listens to the 0 to 90 progress animator. When that run ends normally, it chains a second
 * animator from 90 to 100 over five seconds, driven by ProgressTailUpdateListener.
 */
package com.ralrobex.module_main.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

class ProgressAnimatorListener extends AnimatorListenerAdapter {

    final HotRestartSplashActivity activity;
    /**
     * Set on cancel. Android calls onAnimationEnd after onAnimationCancel, so this flag keeps a
     * cancelled run from starting the tail.
     */
    boolean cancelled;

    ProgressAnimatorListener(HotRestartSplashActivity activity) {this.activity = activity;}

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (cancelled) {
            return;
        }

        // Stored back on the activity so that loadingComplete cancels the tail rather than the
        // first animator, which has already ended.
        activity.animator = ValueAnimator.ofInt(90, 100);
        activity.animator.setDuration(5000L);

        activity.animator.addUpdateListener(new ProgressTailUpdateListener(this));
        activity.animator.start();
    }
}
