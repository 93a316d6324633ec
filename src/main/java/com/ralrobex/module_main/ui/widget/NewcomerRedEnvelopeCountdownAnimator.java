/*
 * Starts the second stage of the red envelope progress bar. When the first animation ends without
 * a cancel, it starts a new animator from 90 to 100 over five seconds and stores it on the
 * activity. NewcomerRedEnvelopeProgressListener writes each of its values to the progress bar.
 */
package com.ralrobex.module_main.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * 动画监听器 - 监听进度条动画结束事件
 */
class NewcomerRedEnvelopeCountdownAnimator extends AnimatorListenerAdapter {

    final NewcomerRedEnvelopeDialogActivity2 activity;
    boolean cancelled;

    NewcomerRedEnvelopeCountdownAnimator(NewcomerRedEnvelopeDialogActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        // Android calls onAnimationEnd after onAnimationCancel, so this flag is what stops a
        // cancelled first stage from starting the second.
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        // 如果被取消，不继续
        if (cancelled) {
            return;
        }

        // 创建第二阶段：90% -> 100%，耗时 5秒
        activity.progressAnimator = ValueAnimator.ofInt(90, 100).setDuration(5000L);
        activity.progressAnimator.addUpdateListener(new NewcomerRedEnvelopeProgressListener(this));
        activity.progressAnimator.start();
    }
}
