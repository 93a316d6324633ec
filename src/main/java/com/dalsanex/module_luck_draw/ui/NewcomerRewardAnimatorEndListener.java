/*
 * Animation end callback for the newcomer reward screen that reveals the confirm and close buttons
 * and hides the progress area.
 */
package com.dalsanex.module_luck_draw.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class NewcomerRewardAnimatorEndListener extends AnimatorListenerAdapter {

    final NewcomerRewardActivity activity;

    NewcomerRewardAnimatorEndListener(NewcomerRewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation, boolean isReverse) {
        super.onAnimationEnd(animation, isReverse);

        activity.confirmButton.setVisibility(View.VISIBLE);
        activity.closeButton.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the container's space in the layout, so the surrounding
        // views do not move.
        activity.progressContainer.setVisibility(View.INVISIBLE);
    }
}
