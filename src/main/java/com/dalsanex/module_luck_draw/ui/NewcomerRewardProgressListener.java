/*
 * Copies each frame's animated integer into the newcomer reward activity's progress bar.
 */
package com.dalsanex.module_luck_draw.ui;

import android.animation.ValueAnimator;

class NewcomerRewardProgressListener implements ValueAnimator.AnimatorUpdateListener {

    final NewcomerRewardActivity activity;

    NewcomerRewardProgressListener(NewcomerRewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an animator built with ofInt, so that the animated value is an Integer.
        int progress = (int) animation.getAnimatedValue();
        activity.progressBar.setProgress(progress);
    }
}
