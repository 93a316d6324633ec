/*
 * Copies each integer animator value onto the bubble reward activity's progress bar; the animator
 * must produce Integers, as ofInt does, or the cast fails.
 */
package com.dalsanex.module_wifi.ui.widget;

import android.animation.ValueAnimator;

class BubbleProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final BubbleRewardDialogActivity activity;

    BubbleProgressUpdateListener(BubbleRewardDialogActivity activity) {
        this.activity = activity;
        
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int number = (int) animation.getAnimatedValue();
        activity.progressBar.setProgress(number);
    }

}
