/*
 * Starts an endless floating motion for a bubble, swinging its translationY up and down from the
 * current position and reversing each cycle.
 */
package com.dalsanex.module_wifi.ui.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

class BubbleFloatAnimationTask implements Runnable {
    final BubbleView2 bubble;

    BubbleFloatAnimationTask(BubbleView2 bubble) {
        this.bubble = bubble;
    }

    @Override
    public void run() {
        float y = bubble.getTranslationY();
        // A quarter of the content height sets the swing, so 200 px gives 50 px each way, and a
        // zero height leaves the bubble still.
        int height = bubble.contentView.getHeight() / 4;
        bubble.floatAnimator = ObjectAnimator.ofFloat(bubble, "translationY", y, y - height, y, y + height);
        bubble.floatAnimator.setRepeatCount(ValueAnimator.INFINITE);
        bubble.floatAnimator.setRepeatMode(ValueAnimator.REVERSE);
        bubble.floatAnimator.setDuration(4000);
        bubble.floatAnimator.start();
    }
}
