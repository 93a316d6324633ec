/*
 * When the number animation ends, shows the activity's real reward amount in place of the random
 * digits. Only after that does it enable the receive action.
 */
package com.ralrobex.module_main.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 数字动画结束监听器
 */
class SignedRewardEndAnimatorListener extends AnimatorListenerAdapter {

    // 外部Activity引用
    final SignedRewardActivity3 activity;

    SignedRewardEndAnimatorListener(SignedRewardActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        activity.rewardText.setText(String.valueOf(activity.rewardAmount));
        activity.setReceiveEnabled(true);
    }
}
