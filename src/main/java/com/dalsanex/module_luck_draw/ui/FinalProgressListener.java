/*
 * Drives the second loading stage by writing each animated value from 90 to 100 to the newcomer
 * activity's progress bar, which it reaches through the first-stage listener.
 */
package com.dalsanex.module_luck_draw.ui;

import android.animation.ValueAnimator;

/**
 * 加载中动画第二段(90-100)的进度Listener
 */
class FinalProgressListener implements ValueAnimator.AnimatorUpdateListener {
    final LoadingAnimatorListener loadingListener;
    FinalProgressListener(LoadingAnimatorListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        loadingListener.activity.progressBar.setProgress((Integer) animation.getAnimatedValue());
    }
}
