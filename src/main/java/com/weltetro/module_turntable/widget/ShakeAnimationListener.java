package com.weltetro.module_turntable.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ShakeAnimationListener extends AnimatorListenerAdapter {

    final AwardBoxStepDialog0 owner;

    ShakeAnimationListener(AwardBoxStepDialog0 dialog) {
        owner = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // When the shake ends, the bounce starts again on the start view.
        owner.playBounceAnimation(owner.startView);
    }
}
