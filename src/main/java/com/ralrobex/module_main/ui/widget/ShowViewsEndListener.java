/*
 * Animator listener that, once the animation ends, shows the activity's confirm and close buttons
 * and removes the progress layout, using the activity passed to the constructor.
 */
package com.ralrobex.module_main.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ShowViewsEndListener extends AnimatorListenerAdapter {
    final NewcomerRewardDialogActivity2 activity;

    ShowViewsEndListener(NewcomerRewardDialogActivity2 newcomerRewardDialogActivity2) {
        activity = newcomerRewardDialogActivity2;
    }

    @Override
    public void onAnimationEnd(Animator animator, boolean reverse) {
        super.onAnimationEnd(animator, reverse);
        activity.confirmButton.setVisibility(View.VISIBLE);
        activity.closeButton.setVisibility(View.VISIBLE);
        // GONE rather than INVISIBLE, so the progress layout also stops taking up space.
        activity.progressLayout.setVisibility(View.GONE);
    }
}
