package com.weltetro.module_turntable.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When the bounce ends, this starts the shake on the hand view. With ShakeAnimationListener it
 * keeps the two animations alternating.
 */
class BounceAnimationListener extends AnimatorListenerAdapter {

    final AwardBoxStepDialog0 owner;

    BounceAnimationListener(AwardBoxStepDialog0 dialog) {
        owner = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        owner.playShakeAnimation(owner.handView);
    }
}
