/*
 * Copies each int value of the attached animator to the second signed reward dialog's progress
 * bar; the cast requires an int-valued animator, such as one from ofInt.
 */
package com.ralrobex.module_main.ui.widget;

import android.animation.ValueAnimator;

/**
 * 进度动画监听器 - 更新进度条
 */
class SignedRewardDialog2ProgressListener implements ValueAnimator.AnimatorUpdateListener {

    final SignedRewardDialogActivity2 activity;

    SignedRewardDialog2ProgressListener(SignedRewardDialogActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int progress = (int) animation.getAnimatedValue();
        activity.progressBar.setProgress(progress);
    }
}
