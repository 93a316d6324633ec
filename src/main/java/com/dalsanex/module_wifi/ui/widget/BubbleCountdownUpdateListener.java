/*
 * Drives the reward activity's progress bar from the second-stage animator that
 * BubbleProgressAnimatorListener starts after the first stage.
 */
package com.dalsanex.module_wifi.ui.widget;

import android.animation.ValueAnimator;

class BubbleCountdownUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final BubbleProgressAnimatorListener parent;

    BubbleCountdownUpdateListener(BubbleProgressAnimatorListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast holds because that animator comes from ValueAnimator.ofInt(90, 100).
        int number = (int) animation.getAnimatedValue();
        parent.activity.progressBar.setProgress(number);
    }

}
