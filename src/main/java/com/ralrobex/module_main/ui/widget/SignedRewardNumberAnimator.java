/*
 * Each animation frame shows a random amount with two decimals in the activity's reward text, as a
 * rolling effect before SignedRewardEndAnimatorListener sets the real amount.
 */
package com.ralrobex.module_main.ui.widget;

import android.animation.ValueAnimator;

import java.util.Locale;
import java.util.Random;

/**
 * 数字动画器 - 随机数字效果
 */
class SignedRewardNumberAnimator implements ValueAnimator.AnimatorUpdateListener {

    private final Random random;
    final SignedRewardActivity3 activity;

    SignedRewardNumberAnimator(SignedRewardActivity3 activity) {
        this.activity = activity;
        this.random = new Random();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // 生成 1000~9998 的随机数
        int randomValue = 1000 + random.nextInt(9000 - 1);
        // Dividing by 1000 maps 1000 to "1.00" and 9998 to "10.00" after rounding; the default
        // locale may use a comma as the decimal separator.
        String formatted = String.format(Locale.getDefault(), "%.2f", randomValue / 1000.0f);
        activity.rewardText.setText(formatted);
    }
}
