/*
 * Updates the splash progress bar and label for each frame of the 0 to 90 animator. The bar value
 * is shifted up by an offset taken from the bar's shape, while the label keeps the raw value.
 */
package com.ralrobex.module_main.ui;

import android.animation.ValueAnimator;

import com.ralrobex.module_main.R;

class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final HotRestartSplashActivity activity;

    ProgressUpdateListener(HotRestartSplashActivity activity) {this.activity = activity;}

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int progress = (int) valueAnimator.getAnimatedValue();
        int height = activity.progressBar.getHeight();
        int width = activity.progressBar.getWidth();
        int offset;
        if (width == 0) {
            offset = 0;
        } else {
            // offset is the bar height as a percentage of its width; a zero width, as before
            // layout, gives 0.
            offset = height * 100 / width;
        }

        // Maps 0..90 onto offset..90. Height 20 and width 400 give offset 5; progress 45 then
        // gives 5 + (int)(0.5 * 85) = 47, and 90 gives exactly 90. Progress 0 stays 0.
        int adjusted = offset + (int) (progress / 90F * (90 - offset));
        activity.progressBar.setProgress(progress == 0 ? 0 : adjusted);
        activity.progressText.setText(activity.getString(R.string.module_main_splash_loading, progress + "%"));
    }
}
