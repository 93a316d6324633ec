/*
 * Steps the second wheel's highlight on each tick, mapping the animated step count onto the ring
 * of options with modulo.
 */
package com.dalsanex.module_luck_draw.ui;

import android.animation.ValueAnimator;

/** AnimatorUpdateListener for the wheel animation in ReviewTurntableFragment2 */
class TurntableTickListener2 implements ValueAnimator.AnimatorUpdateListener {
    final ReviewTurntableFragment2 fragment;

    TurntableTickListener2(ReviewTurntableFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        int targetPos = (int) animator.getAnimatedValue();
        // Example: with 6 options, a value of 14 checks the button at index 2. An optionCount of 0
        // would throw ArithmeticException.
        fragment.radioGroup.check(fragment.radioButtonIds[targetPos % fragment.optionCount]);
    }
}
