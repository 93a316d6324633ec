/*
 * When the number animation ends, replaces the random digits with the real award text from the
 * daily sign award. It runs whether or not the animation was cancelled, since isCanceled is not
 * checked.
 */
package com.ralrobex.module_main.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 数字动画结束监听器 - 显示奖励金额
 */
class SignedRewardDialog2EndAnimatorListener extends AnimatorListenerAdapter {

    // 外部 Activity 引用
    final SignedRewardDialogActivity2 activity;

    SignedRewardDialog2EndAnimatorListener(SignedRewardDialogActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation, boolean isCanceled) {
        super.onAnimationEnd(animation, isCanceled);
        activity.rewardText.setText(String.valueOf(activity.dailySignAward.getAward));
    }
}
