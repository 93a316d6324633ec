/*
 * Counts down, showing the remaining whole seconds in timerText, then hides that text and reveals
 * finishView when time runs out. CountDownTimer calls onTick at each countDownInterval and
 * onFinish once at the end. Both callbacks touch views, so the timer must be created and started
 * on the UI thread.
 */
package com.dalsanex.module_wifi.ui.adapter;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

class KeepTryingCountDownTimer extends CountDownTimer {

    final KeepTryingDialogActivity activity;
    final TextView timerText;
    final View finishView;

    KeepTryingCountDownTimer(KeepTryingDialogActivity activity, long millisInFuture, long countDownInterval,
                             TextView timerText, View finishView) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.timerText = timerText;
        this.finishView = finishView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds rather than truncates: 4,600 ms left shows 5S, and 400 ms left shows 0S.
        int second = Math.round(millisUntilFinished / 1000f);
        if (timerText != null && second >= 0) {
            timerText.setVisibility(View.VISIBLE);
            timerText.setText(second + "S");
        }
    }

    @Override
    public void onFinish() {
        if (timerText != null) {
            timerText.setVisibility(View.GONE);
        }

        // Unlike timerText, finishView is used without a null check, so callers must pass a real
        // view.
        finishView.setVisibility(View.VISIBLE);
    }

}
