/*
 * Update listener for the red envelope second stage: each int frame, from 90 to 100, is written to
 * the activity's progress bar through the owning countdown listener.
 */
package com.ralrobex.module_main.ui.widget;

import android.animation.ValueAnimator;

/**
 * 进度更新监听器 - 控制进度条动画
 */
class NewcomerRedEnvelopeProgressListener implements ValueAnimator.AnimatorUpdateListener {

    final NewcomerRedEnvelopeCountdownAnimator owner;

    NewcomerRedEnvelopeProgressListener(NewcomerRedEnvelopeCountdownAnimator owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast holds only for int animators, such as the ofInt one that attaches this
        // listener.
        int progress = (int) animation.getAnimatedValue();
        owner.activity.progressBar.setProgress(progress);
    }
}
