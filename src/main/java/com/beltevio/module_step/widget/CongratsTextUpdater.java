/*
 * Animator update listener that rewrites a TextView on every animation frame as the
 * congratulations string followed by the current animated integer.
 */
package com.beltevio.module_step.widget;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.beltevio.module_step.R;

class CongratsTextUpdater implements ValueAnimator.AnimatorUpdateListener {

    final StepRewardDialogActivity activity;
    final TextView textView;

    CongratsTextUpdater(StepRewardDialogActivity stepRewardDialogActivity, TextView textView) {
        this.activity = stepRewardDialogActivity;
        this.textView = textView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast assumes an integer animator, such as one built with ValueAnimator.ofInt; a
        // float animator would throw ClassCastException here.
        int intValue = (Integer) valueAnimator.getAnimatedValue();
        TextView textView = this.textView;
        textView.setText(this.activity.getString(R.string.module_step_congratulations) + intValue);
    }
}
