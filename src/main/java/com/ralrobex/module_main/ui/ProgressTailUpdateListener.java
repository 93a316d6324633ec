/*
 * Drives the last stretch of the bar, 90 to 100. It writes the animated value straight to the bar
 * and the text with no offset, so both show the same number.
 */
package com.ralrobex.module_main.ui;

import android.animation.ValueAnimator;

import com.ralrobex.module_main.R;

class ProgressTailUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final ProgressAnimatorListener animatorListener;

    ProgressTailUpdateListener(ProgressAnimatorListener animatorListener) {
        this.animatorListener = animatorListener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int progress = (int) valueAnimator.getAnimatedValue();
        animatorListener.activity.progressBar.setProgress(progress);
        animatorListener.activity.progressText.setText(animatorListener.activity.getString(R.string.module_main_splash_loading, progress + "%"));
    }
}
