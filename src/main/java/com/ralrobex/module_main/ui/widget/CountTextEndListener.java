/*
 * Animator listener that, once an animation ends, writes the activity's rewardValue as plain text
 * into its rewardText view, using the activity passed to the constructor.
 */
package com.ralrobex.module_main.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class CountTextEndListener extends AnimatorListenerAdapter {
    final NewcomerRewardDialogActivity2 activity;

    CountTextEndListener(NewcomerRewardDialogActivity2 newcomerRewardDialogActivity2) {
        activity = newcomerRewardDialogActivity2;
    }

    @Override
    public void onAnimationEnd(Animator animator, boolean reverse) {
        super.onAnimationEnd(animator, reverse);
        activity.rewardText.setText(String.valueOf(activity.rewardValue));
    }
}
