/*
 * Update listener that copies each int value of an animator straight to the signed dialog
 * activity's progress bar; the cast needs an int-valued animator, such as one from ofInt.
 */
package com.ralrobex.module_main.ui.widget;

import android.animation.ValueAnimator;

/**
 * 进度动画监听器 - 负责进度条动画更新
 */
class SignedDialog4ProgressListener implements ValueAnimator.AnimatorUpdateListener {

    final SignedDialog4Activity activity;

    SignedDialog4ProgressListener(SignedDialog4Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int progress = (int) animation.getAnimatedValue();
        // 更新进度条进度值
        activity.progressBar.setProgress(progress);
    }
}
