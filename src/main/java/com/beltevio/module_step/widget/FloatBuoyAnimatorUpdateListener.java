/*
 * Copies each value of the follow-on float buoy animator into the activity's progress bar,
 * reaching the activity through the listener that started it.
 */
package com.beltevio.module_step.widget;

import android.animation.ValueAnimator;

class FloatBuoyAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final FloatBuoyAnimatorListener wrapper;

    FloatBuoyAnimatorUpdateListener(FloatBuoyAnimatorListener wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // This cast is valid because FloatBuoyAnimatorListener builds that animator with ofInt.
        int progress = (int) animation.getAnimatedValue();
        wrapper.activity.progressBar.setProgress(progress);
    }
}
