/*
 * Starts the second stage of the signed dialog's progress bar. After the first animation ends
 * without a cancel, a new 90 to 100 animator over 5000 ms replaces activity.progressAnimator and
 * feeds SignedDialog4CountdownListener.
 */
package com.ralrobex.module_main.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * 倒计时动画监听器 - 管理倒计时进度动画流程
 */
class SignedDialog4CountdownAnimator extends AnimatorListenerAdapter {

    final SignedDialog4Activity activity;

    boolean cancelled;

    SignedDialog4CountdownAnimator(SignedDialog4Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        // Needed because a cancelled animator still reports onAnimationEnd afterwards, which would
        // otherwise start the second stage.
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        // 如果被取消，不继续
        if (cancelled) {
            return;
        }

        // 创建第二阶段：90% -> 100%，耗时5秒
        activity.progressAnimator = ValueAnimator.ofInt(90, 100).setDuration(5_000L);
        activity.progressAnimator.addUpdateListener(new SignedDialog4CountdownListener(this));
        activity.progressAnimator.start();
    }
}
