/*
 * Counts down on a text view, showing whole seconds followed by S on each tick. When time runs out
 * it hides that text and shows a target view. The text view may be null, but the target view is
 * used without a null check.
 */
package com.beltevio.module_welfare.ui.widget;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

class ScratchCountdownTimer extends CountDownTimer {
    final ScratchDoubleRewardDialogActivity activity;
    final TextView countdownView;
    final View targetView;

    ScratchCountdownTimer(ScratchDoubleRewardDialogActivity activity, long millisInFuture, long countDownInterval, TextView textView, View view) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.countdownView = textView;
        this.targetView = view;
    }

    @Override
    public void onFinish() {
        if (this.countdownView != null) {
            this.countdownView.setVisibility(View.GONE);
        }
        this.targetView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds to the nearest second, so a tick at 4998 ms shows 5S rather than 4S.
        int seconds = Math.round(millisUntilFinished / 1000f);
        if (this.countdownView != null && seconds >= 0) {
            this.countdownView.setVisibility(View.VISIBLE);
            this.countdownView.setText(seconds + "S");
        }
    }
}
