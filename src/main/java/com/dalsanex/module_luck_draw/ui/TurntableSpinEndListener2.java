/*
 * Settles the second wheel after a spin. The final position is the target or, by a random 0 or 1,
 * the option after it, wrapping past the last option to 0. A main-thread task then checks that
 * option's radio button and makes the view clickable: at once on the target, after one second
 * otherwise.
 */
package com.dalsanex.module_luck_draw.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.ralrobex.lib_common.util.MainThreadPoster;

/** AnimatorListener for the end of the wheel animation in ReviewTurntableFragment2 */
class TurntableSpinEndListener2 extends AnimatorListenerAdapter {
    final ReviewTurntableFragment2 fragment;
    final int targetIndex;
    final View view;

    TurntableSpinEndListener2(ReviewTurntableFragment2 fragment, int targetIndex, View view) {
        this.fragment = fragment;
        this.targetIndex = targetIndex;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        int nextPos = targetIndex + fragment.random.nextInt(2);
        // Example: with 6 options and target 5, nextInt returning 1 gives 6, which wraps to 0, so
        // the delay is 1000 ms.
        if (nextPos >= fragment.optionCount) nextPos = 0;
        fragment.currentPosition = nextPos;

        // currentPosition is read when the task runs, not when it is posted.
        MainThreadPoster.postDelayed(() -> {
            fragment.radioGroup.check(fragment.radioButtonIds[fragment.currentPosition]);
            view.setClickable(true);
        }, fragment.currentPosition == targetIndex ? 0L : 1000L);
    }
}
