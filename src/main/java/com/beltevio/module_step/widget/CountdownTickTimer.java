package com.beltevio.module_step.widget;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

class CountdownTickTimer extends CountDownTimer {

    final StepRewardDialogActivity activity;
    final TextView countdownText;
    final View targetView;

    CountdownTickTimer(StepRewardDialogActivity stepRewardDialogActivity, long j, long j2, TextView textView, View view) {
        super(j, j2);
        this.activity = stepRewardDialogActivity;
        this.countdownText = textView;
        this.targetView = view;
    }

    @Override
    public void onFinish() {
        TextView textView = this.countdownText;
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }
        this.targetView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        int round = Math.round(((float) millisUntilFinished) / 1000.0f);
        TextView textView = this.countdownText;
        if (textView != null && round >= 0) {
            textView.setVisibility(View.VISIBLE);
            this.countdownText.setText(round + "S");
        }
    }
}
