/*
 * Drives a card flip frame by frame. Each animated value becomes the front view's Y rotation, and
 * the back view is hidden once the angle passes 270. The front view's alpha fades out up to 270
 * and fades back in after it. With showOverlay set, the activity's overlay follows the second half
 * of the flip.
 */
package com.beltevio.module_welfare.ui;

import android.animation.ValueAnimator;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 翻转卡片监听器
 */
class CardFlipListener3 implements ValueAnimator.AnimatorUpdateListener {
    final GuideScratchCardActivity3 activity;
    final View front;
    final View back;
    final boolean showOverlay;
    /**
     * Starts true so that the compareAndSet below hides the back view only on the first frame past
     * 270.
     */
    AtomicBoolean flipped;

    CardFlipListener3(GuideScratchCardActivity3 activity, View front, View back, boolean showOverlay) {
        this.activity = activity;
        this.front = front;
        this.back = back;
        this.showOverlay = showOverlay;

        flipped = new AtomicBoolean(true);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Float value = (Float) animation.getAnimatedValue();
        front.setRotationY(value);
        if(value > 270f && flipped.compareAndSet(true, false)) {
            back.setVisibility(View.INVISIBLE);
        }

        // For values from 180 to 360: 180 gives alpha 1, 225 gives 0.5 and 270 gives 0; past 270,
        // 315 gives 0.5 and 360 gives 1.
        if(value <= 270f) {
            front.setAlpha(1 - (value - 180) / 90);
        } else {
            front.setAlpha((value - 270) / 90);
            if(showOverlay) {
                activity.overlayView.setAlpha((value - 270) / 90);
                // Brought to the front on every frame, so the overlay stays drawn above the card
                // while it turns with it.
                activity.overlayView.bringToFront();
                activity.overlayView.setRotationY(value);
            }
        }
    }
}
