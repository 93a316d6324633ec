/*
 * Turns each animated integer into the reward label by prefixing the congratulations string from
 * the activity's resources.
 */
package com.dalsanex.module_wifi.ui.widget;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.dalsanex.module_wifi.R;

class CoinAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final PoolRewardDialogActivity activity;
    final TextView textView;

    CoinAnimatorListener(PoolRewardDialogActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator is built with ofInt, so the boxed value is an Integer; for a prize of 50
        // the label runs from the prefix plus 0 to the prefix plus 50.
        int animatedValue = (int) animation.getAnimatedValue();
        textView.setText(activity.getString(R.string.module_wifi_congratulations) + animatedValue);
    }
}
