/*
 * Countdown timer that shows the remaining whole seconds in an optional text view and, once time
 * runs out, hides that text and reveals the target view.
 */
package com.beltevio.module_step.widget;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

class CountdownTickTimer extends CountDownTimer {

    final StepRewardDialogActivity activity;
    final TextView countdownText;
    final View targetView;

    CountdownTickTimer(StepRewardDialogActivity activity, long millisInFuture, long countDownInterval, TextView countdownText, View targetView) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.countdownText = countdownText;
        this.targetView = targetView;
    }

    @Override
    public void onFinish() {
        // The countdown text may be null, in which case only the target view is revealed.
        if (countdownText != null) {
            countdownText.setVisibility(View.GONE);
        }
        this.targetView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds to the nearest second rather than truncating, so 2980 ms left shows "3S" and 1400
        // ms shows "1S".
        int round = Math.round(((float) millisUntilFinished) / 1000.0f);
        if (countdownText != null && round >= 0) {
            countdownText.setVisibility(View.VISIBLE);
            this.countdownText.setText(round + "S");
        }
    }
}
