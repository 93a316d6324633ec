/*
 * Scrolls a view horizontally as an animator advances. On the first frame with progress above
 * zero, it clears the fragment's pendingScroll and switches its scroll state.
 */
package com.beltevio.module_welfare.ui;

import android.animation.ValueAnimator;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

class ScrollAnimListener implements ValueAnimator.AnimatorUpdateListener {
    final WelfareFragment fragment;
    final View view;
    final int target, distance;

    private AtomicBoolean finished;

    ScrollAnimListener(WelfareFragment fragment, View view,
                       int distance, int target) {
        this.fragment = fragment;
        this.view = view;
        this.distance = distance;
        this.target = target;

        finished = new AtomicBoolean(false);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The local distance shadows the field: with a field value of 300 and a fraction of 0.5,
        // the view scrolls to x = 150.
        float f = (float) animation.getAnimatedValue(), distance = this.distance * f;
        view.scrollTo((int) distance, 0);

        // The compareAndSet lets the fragment update happen once per listener, however many frames
        // follow.
        if (f > 0 && finished.compareAndSet(false, true)) {
            fragment.pendingScroll = false;
            // A target of 1 sets state 2; any other target sets state 1.
            fragment.setScrollState(target == 1 ? 2 : 1);
        }
    }
}
