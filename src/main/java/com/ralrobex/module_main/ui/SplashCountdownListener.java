/*
 * Update listener for the 90 to 100 phase: each animated value goes straight to the progress bar
 * and is shown with a percent sign in the loading text, so 95 displays as "95%".
 */
package com.ralrobex.module_main.ui;

import android.animation.ValueAnimator;

import com.ralrobex.module_main.R;

class SplashCountdownListener implements ValueAnimator.AnimatorUpdateListener {
    final SplashCountdownAnimatorListener parent;

    SplashCountdownListener(SplashCountdownAnimatorListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int progress = (int) animation.getAnimatedValue();
        parent.activity.progressBar.setProgress(progress);
        parent.activity.loadingText.setText(parent.activity.getString(R.string.module_main_splash_loading, progress + "%"));
    }
}
