/*
 * Chains the two loading stages: when the 0-90 animation ends without being cancelled, it replaces
 * the activity's progressAnimator with a five-second 90-100 animation and starts it.
 */
package com.dalsanex.module_luck_draw.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * 加载中动画第一段结束时的Listener
 */
class LoadingAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Set in onAnimationCancel, which Android follows with an end callback; the flag stops a
     * cancelled first stage from starting the second.
     */
    boolean cancelled;
    final NewcomerActivity activity;

    LoadingAnimatorListener(NewcomerActivity activity) {
        this.activity = activity;
    }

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
        /*
         * 进度条到90%后，再用5s走到100%
         */
        activity.progressAnimator = ValueAnimator.ofInt(90, 100).setDuration(5_000L);
        activity.progressAnimator.addUpdateListener(new FinalProgressListener(this));
        activity.progressAnimator.start();
    }
}
