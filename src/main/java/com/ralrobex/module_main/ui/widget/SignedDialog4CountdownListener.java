/*
 * Writes each int value of the signed dialog's second-stage animator, from 90 up to 100, to the
 * activity's progress bar through the owning countdown listener.
 */
package com.ralrobex.module_main.ui.widget;

import android.animation.ValueAnimator;

/**
 * 倒计时动画监听器 - 负责更新进度
 */
class SignedDialog4CountdownListener implements ValueAnimator.AnimatorUpdateListener {

    final SignedDialog4CountdownAnimator owner;

    SignedDialog4CountdownListener(SignedDialog4CountdownAnimator owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int progress = (int) animation.getAnimatedValue();
        owner.activity.progressBar.setProgress(progress);
    }
}
