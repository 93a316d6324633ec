/*
 * Drives the second half of a Y-axis card flip from an animator whose float values this math
 * expects to run from 180 to 360 degrees. The front view follows the rotation and fades out, then
 * back in. Past 270 degrees the back view is hidden once, and when an overlay is used, the
 * activity's overlay view takes the same rotation and fade.
 */
package com.beltevio.module_welfare.ui;

import android.animation.ValueAnimator;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

class FlipAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    final ScratchCardActivity3 activity;
    final View frontView;
    final View backView;
    final boolean hasOverlay;
    /**
     * Starts true and is flipped once, so the back view is hidden on the first update past 270
     * even though every later frame also exceeds it.
     */
    AtomicBoolean hideOnce;

    FlipAnimationListener(ScratchCardActivity3 activity, View frontView, View backView, boolean hasOverlay) {
        this.activity = activity;
        this.frontView = frontView;
        this.backView = backView;
        this.hasOverlay = hasOverlay;
        hideOnce = new AtomicBoolean(true);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Float value = (Float) animation.getAnimatedValue();
        frontView.setRotationY(value);
        if (value > 270 && hideOnce.compareAndSet(true, false)) {
            backView.setVisibility(View.INVISIBLE);
        }

        if (value <= 270) {
            // Fades out across the first quarter turn: at 180 alpha is 1, at 225 it is 0.5, and at
            // 270, when the view is edge-on, it reaches 0.
            frontView.setAlpha(1 - (value - 180) / 90);
        } else {
            // Fades back in across the last quarter turn: at 315 alpha is 0.5 and at 360 it is 1.
            float alpha = (value - 270) / 90;
            frontView.setAlpha(alpha);

            if (hasOverlay) {
                activity.overlayView.setAlpha(alpha);
                activity.overlayView.bringToFront();
                activity.overlayView.setRotationY(value);
            }
        }
    }
}
