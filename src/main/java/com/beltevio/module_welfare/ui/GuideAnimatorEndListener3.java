/*
 * Calls the activity's onFlipFinished when the flip animator ends, after the adapter's default
 * handling.
 */
package com.beltevio.module_welfare.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 动画结束监听器
 */
class GuideAnimatorEndListener3 extends AnimatorListenerAdapter {
    final GuideScratchCardActivity3 activity;

    GuideAnimatorEndListener3(GuideScratchCardActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        activity.onFlipFinished();
    }
}
