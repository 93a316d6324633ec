/*
 * Steps the wheel highlight on each tick. It treats the animated int as a running step count and
 * maps it onto the ring of options with modulo.
 */
package com.dalsanex.module_luck_draw.ui;

import android.animation.ValueAnimator;

/** AnimatorUpdateListener for the wheel animation in ReviewTurntableFragment */
class TurntableTickListener implements ValueAnimator.AnimatorUpdateListener {
    final ReviewTurntableFragment fragment;

    TurntableTickListener(ReviewTurntableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        int targetPos = (int) animator.getAnimatedValue();
        // Example: with 8 options, a value of 19 checks the button at index 3. An optionCount of 0
        // would throw ArithmeticException.
        fragment.radioGroup.check(fragment.radioButtonIds[targetPos % fragment.optionCount]);
    }
}
