/*
 * Starts an endless up-and-down float animation on a bubble view and stores it in the view's
 * animator field.
 */
package com.beltevio.module_step.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

class BubbleFloatRunnable implements Runnable {
    final BubbleView2 view;

    BubbleFloatRunnable(BubbleView2 view) {
        this.view = view;
    }

    @Override
    public void run() {
        //上下浮动动画
        int height = view.bubbleLayout.getHeight() / 4;
        float translationY = view.getTranslationY();
        // The keyframes go from the current offset, up by a quarter of the layout height, back to
        // the start, then down by the same amount. For example, a 200 px layout gives 50 px each
        // way around where the view already sits.
        view.animator = ObjectAnimator.ofFloat(view, "translationY", translationY,
                translationY - height, translationY, translationY + height);
        // A repeat count of -1 repeats forever, and REVERSE plays the keyframes back and forth,
        // each pass taking 4 s.
        view.animator.setRepeatCount(-1);
        view.animator.setRepeatMode(ValueAnimator.REVERSE);
        view.animator.setDuration(4000);
        view.animator.start();
    }
}
