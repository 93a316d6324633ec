/*
 * Chains the bubble reward progress bar into a second stage. When the first animation ends without
 * being cancelled, it stores a 5-second 90-to-100 animator in the activity's progressAnimator and
 * starts it, with BubbleCountdownUpdateListener setting the progress bar.
 */
package com.dalsanex.module_wifi.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

class BubbleProgressAnimatorListener extends AnimatorListenerAdapter {
    final BubbleRewardDialogActivity activity;
    boolean cancelled;

    BubbleProgressAnimatorListener(BubbleRewardDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        cancelled = true;
    }

    /*
    进度动画结束,开始最后奖励进度*/
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Android calls onAnimationEnd after onAnimationCancel as well, so this flag keeps a
        // cancelled run from starting the second stage.
        if (cancelled) return;
        activity.progressAnimator = ValueAnimator.ofInt(90, 100).setDuration(5000);
        activity.progressAnimator.addUpdateListener(new BubbleCountdownUpdateListener(this));
        activity.progressAnimator.start();
    }


}
