package com.dalsanex.module_luck_draw.ui;

import android.animation.ValueAnimator;

/**
 * 加载中动画第一段(0-90)的进度Listener
 */
class NewcomerProgressListener implements ValueAnimator.AnimatorUpdateListener {
    final NewcomerActivity activity;

    NewcomerProgressListener(NewcomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        activity.progressBar.setProgress((Integer) animation.getAnimatedValue());
    }
}
