/*
 * Copies each animated integer frame into the activity's progressBar.
 */
package com.ralrobex.module_main.ui.widget;

import android.animation.ValueAnimator;

class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final NewcomerRewardDialogActivity2 activity;

    ProgressUpdateListener(NewcomerRewardDialogActivity2 newcomerRewardDialogActivity2) {
        activity = newcomerRewardDialogActivity2;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast needs an int-valued animator such as ValueAnimator.ofInt; a float animator
        // would throw ClassCastException here.
        int value = (Integer) valueAnimator.getAnimatedValue();
        activity.progressBar.setProgress(value);
    }
}
