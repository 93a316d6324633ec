/*
 * Copies each value of the follow-on animator into the bubble activity's progress bar. It reaches
 * the activity through the listener that created it.
 */
package com.beltevio.module_step.widget;

import android.animation.ValueAnimator;

class BubbleCountdownUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final BubbleAnimatorListener wrapper;

    BubbleCountdownUpdateListener(BubbleAnimatorListener wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // This cast is valid because BubbleAnimatorListener builds that animator with ofInt.
        int progress = (int) animation.getAnimatedValue();
        wrapper.activity.progressBar.setProgress(progress);
    }
}
