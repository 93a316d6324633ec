/*
 * Forwards the end of a view Animation to ScratchCardActivity3.handleAnimationEnd, but only while
 * the activity's state is 1. Other states ignore the event.
 */
package com.beltevio.module_welfare.ui;

import android.view.animation.Animation;

import com.app.hubert.guide.b.a_2;

class ScratchCard3AnimationListener extends a_2 {
    final ScratchCardActivity3 activity;

    ScratchCard3AnimationListener(ScratchCardActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (activity.state == 1) {
            activity.handleAnimationEnd();
        }
    }
}
