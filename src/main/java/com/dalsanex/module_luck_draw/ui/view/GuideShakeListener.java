/*
 * Joins each shake to the drift. While a shake plays, the drift is paused and a shake image pivots
 * at the view's bottom-right corner. When it ends, the drift resumes, the normal image comes back
 * and the next shake is posted 2 s later, so shakes repeat for as long as the loop runs.
 */
package com.dalsanex.module_luck_draw.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dalsanex.module_luck_draw.R;

class GuideShakeListener extends AnimatorListenerAdapter {

    final FloatGuideImageView guideView;

    GuideShakeListener(FloatGuideImageView view) {
        this.guideView = view;
    }

    @Override
    public void onAnimationStart(Animator animation, boolean isReverse) {
        super.onAnimationStart(animation, isReverse);
        // The first shake fires 2 s after init, which can be before the parent is measured, so
        // animatorSet may still be null here.
        if (guideView.animatorSet != null && guideView.animatorSet.isRunning()) {
            guideView.animatorSet.pause();
        }
        // A pivot of (width, height) makes the ±8 degree rotation swing about the bottom-right
        // corner instead of the centre.
        guideView.setPivotX(guideView.getWidth());
        guideView.setPivotY(guideView.getHeight());
        guideView.setImageResource(R.mipmap.module_luck_draw_ic_walk_main_float_shake);
    }

    @Override
    public void onAnimationEnd(Animator animation, boolean isReverse) {
        super.onAnimationEnd(animation, isReverse);
        if (guideView.animatorSet != null && guideView.animatorSet.isPaused()) {
            guideView.animatorSet.resume();
        }
        guideView.setImageResource(R.mipmap.module_luck_draw_ic_walk_main_float);
        // Reposting here, not in FloatGuideImageView, is what makes the shake repeat.
        guideView.postDelayed(guideView::shake, 2000);
    }
}
