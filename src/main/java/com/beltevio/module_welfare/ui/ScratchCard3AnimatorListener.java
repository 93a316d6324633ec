/*
 * Calls ScratchCardActivity3.handleAnimatorEnd whenever a property Animator finishes, after the
 * superclass call, with no state check.
 */
package com.beltevio.module_welfare.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ScratchCard3AnimatorListener extends AnimatorListenerAdapter {
    final ScratchCardActivity3 activity;

    ScratchCard3AnimatorListener(ScratchCardActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.handleAnimatorEnd();
    }
}
