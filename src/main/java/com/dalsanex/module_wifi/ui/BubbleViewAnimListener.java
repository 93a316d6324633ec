/*
 * Shows a view while its animation runs and hides it when the animation ends, then 300 ms later
 * asks the fragment to animate the same view again with the same values and duration.
 */
package com.dalsanex.module_wifi.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class BubbleViewAnimListener extends AnimatorListenerAdapter {
    final WifiFragment2 fragment;
    final View view;
    final float[] values;
    final long duration;

    BubbleViewAnimListener(WifiFragment2 fragment, View view, float[] values, long duration) {
        this.fragment = fragment;
        this.view = view;
        this.values = values;
        this.duration = duration;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        view.setVisibility(View.INVISIBLE);
        // The delayed call runs on the view's message queue, so the restart waits 300 ms after the
        // view turns invisible.
        view.postDelayed(() -> fragment.animateTranslation(view, values, duration), 300L);
    }
}
