/*
 * On every animation frame, shows a random whole number in the activity's reward text as a
 * rolling-digits effect; the end listener later sets the real award.
 */
package com.ralrobex.module_main.ui.widget;

import android.animation.ValueAnimator;

import java.util.Random;

/**
 * 数字动画更新监听器 - 随机数字闪烁效果
 */
class SignedRewardDialog2NumberAnimator implements ValueAnimator.AnimatorUpdateListener {

    private final Random random;

    // 外部Activity引用
    final SignedRewardDialogActivity2 activity;

    SignedRewardDialog2NumberAnimator(SignedRewardDialogActivity2 activity) {
        this.activity = activity;
        this.random = new Random();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // 生成 1000 ~ 9998 之间的随机整数
        int randomNum = 1000 + random.nextInt(9000 - 1);
        activity.rewardText.setText(String.valueOf(randomNum));
    }
}
