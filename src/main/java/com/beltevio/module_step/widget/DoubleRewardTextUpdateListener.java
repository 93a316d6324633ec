/*
 * Rewrites a text view on every animator frame as the congratulations string followed by the
 * current integer value, so a counting animator shows the number changing.
 */
package com.beltevio.module_step.widget;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.beltevio.module_step.R;

class DoubleRewardTextUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final DoubleRewardDialogActivity activity;
    final TextView textView;

    DoubleRewardTextUpdateListener(DoubleRewardDialogActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        // The value is appended after the resource text, not formatted into it. For example, a
        // value of 25 gives that string followed directly by 25.
        textView.setText(activity.getString(R.string.module_step_congratulations) + value);
    }
}
