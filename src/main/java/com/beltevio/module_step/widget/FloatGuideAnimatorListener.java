/*
 * Wraps a shake animation on the float guide image. At the start it pauses the view's running
 * animator set, pivots at the bottom-right corner and swaps in the shake image. At the end it
 * resumes the set, restores the normal image and schedules wobble two seconds later.
 */
package com.beltevio.module_step.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.beltevio.module_step.R;

class FloatGuideAnimatorListener extends AnimatorListenerAdapter {
    final FloatGuideImageView view;

    FloatGuideAnimatorListener(FloatGuideImageView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation, boolean isReverse) {
        super.onAnimationStart(animation, isReverse);

        //执行晃动动画
        if (view.animatorSet != null && view.animatorSet.isRunning()) {
            // The set is paused rather than cancelled, so onAnimationEnd can resume it from the
            // same point.
            view.animatorSet.pause();
        }
        // Setting the pivot to the full width and height puts it at the bottom-right corner, so
        // scales and rotations anchor there.
        view.setPivotX(view.getWidth());
        view.setPivotY(view.getHeight());
        view.setImageResource(R.mipmap.module_step_ic_walk_main_float_shake);
    }

    @Override
    public void onAnimationEnd(Animator animation, boolean isReverse) {
        super.onAnimationEnd(animation, isReverse);
        // The set is resumed only if it is paused, which matches the pause made in
        // onAnimationStart.
        if (view.animatorSet != null && view.animatorSet.isPaused()) {
            view.animatorSet.resume();
        }
        view.setImageResource(R.mipmap.module_step_ic_walk_main_float);
        view.postDelayed(() -> view.wobble(), 2000L);
    }
}
