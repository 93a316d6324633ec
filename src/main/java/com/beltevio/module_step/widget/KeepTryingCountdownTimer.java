/*
 * Countdown for the keep-trying screen. Each tick it shows the remaining seconds, and at the end
 * it hides that text and reveals the continue view.
 */
package com.beltevio.module_step.widget;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

/**
 * Description: 倒计时
 */
class KeepTryingCountdownTimer extends CountDownTimer {

    final TextView countdownView;
    final View doneView;
    final KeepTryingDialogActivity activity;

    KeepTryingCountdownTimer(KeepTryingDialogActivity activity, long millisInFuture, long countDownInterval,
                             TextView countdownView, View continueView) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.countdownView = countdownView;
        this.doneView = continueView;
    }

    @Override
    public void onFinish() {
        if (null != countdownView) {
            countdownView.setVisibility(View.GONE);
        }
        doneView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds to the nearest second, so 2999 ms shows 3S and 1400 ms shows 1S; a null view or a
        // negative value skips the update.
        int seconds = Math.round(millisUntilFinished / 1000f);
        if (null == countdownView || seconds < 0) {
            return;
        }
        countdownView.setVisibility(View.VISIBLE);
        countdownView.setText(seconds + "S");
    }
}
