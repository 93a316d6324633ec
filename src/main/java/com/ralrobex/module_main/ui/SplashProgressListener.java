/*
 * Update listener for the first progress phase. It maps the animated value onto the bar, starting
 * from an offset equal to the bar's height as a percentage of its width, and shows the raw value
 * in the loading text.
 */
package com.ralrobex.module_main.ui;

import android.animation.ValueAnimator;

import com.ralrobex.module_main.R;

class SplashProgressListener implements ValueAnimator.AnimatorUpdateListener {
    final SplashActivity activity;

    SplashProgressListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int progress = (int) animation.getAnimatedValue();
        int progressHeight = activity.progressBar.getHeight();
        int progressWidth = activity.progressBar.getWidth();
        int progressShow;
        if (progressWidth == 0) {
            progressShow = 0;
        } else {
            // With a height of 10 and a width of 200 the offset is 5; a zero width gives 0, which
            // avoids dividing by zero.
            progressShow = progressHeight * 100 / progressWidth;
        }

        // Scales progress into the span from the offset up to 90: with an offset of 5, progress 45
        // gives 5 + 42 = 47 and progress 90 gives 90.
        progressShow = progressShow + (int) (progress / 90f * (90 - progressShow));
        // Without this, a value of 0 would still show the offset.
        if (progress == 0) {
            progressShow = 0;
        }
        activity.progressBar.setProgress(progressShow);
        activity.loadingText.setText(activity.getString(R.string.module_main_splash_loading, progress + "%"));
    }
}
