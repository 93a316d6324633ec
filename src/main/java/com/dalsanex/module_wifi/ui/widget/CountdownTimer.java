/*
 * Counts down inside the countdown tips dialog. Each tick rewrites the tip text with the remaining
 * time, and the end of the countdown dismisses the dialog.
 */
package com.dalsanex.module_wifi.ui.widget;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.ralrobex.lib_common.util.DateUtil;
import com.ralrobex.lib_common.util.LogUtil;
import com.dalsanex.module_wifi.R;

class CountdownTimer extends CountDownTimer {
    final CountdownTipsDialog dialog;
    final long endTime;
    final TextView tipView;

    CountdownTimer(CountdownTipsDialog dialog, long millisInFuture, long countDownInterval, long endTime, TextView tipView) {
        super(millisInFuture, countDownInterval);
        this.dialog = dialog;
        this.endTime = endTime;
        this.tipView = tipView;
        
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // 精度为s
        int second = Math.round(millisUntilFinished / 1000f);
        LogUtil.debug(" ======== 888888888 " + second + " " + endTime);
        // The seconds value is rounded, so 4600 ms left shows as 5 s and 400 ms shows as 0 s.
        if (second >= 0) {
            tipView.setVisibility(View.VISIBLE);
            // Seconds go back to milliseconds for DateUtil.formatDuration, so 5 becomes 5000.
            String time_default = DateUtil.formatDuration(second * 1000);
            tipView.setText(dialog.getString(R.string.module_wifi_count_tips, time_default));
        }
    }

    @Override
    public void onFinish() {
        // Allowing state loss lets the dismissal proceed even after the host has saved its state,
        // where plain dismiss would throw.
        dialog.dismissAllowingStateLoss();
    }
}
