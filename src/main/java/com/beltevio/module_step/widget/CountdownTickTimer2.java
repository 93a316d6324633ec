/*
 * Drives the countdown tips dialog. On each tick it writes the remaining time, formatted by
 * DateUtil, into a text view, and it dismisses the dialog when the timer finishes.
 */
package com.beltevio.module_step.widget;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.ralrobex.lib_common.util.DateUtil;
import com.ralrobex.lib_common.util.LogUtil;
import com.beltevio.module_step.R;

class CountdownTickTimer2 extends CountDownTimer {
    final CountdownTipsDialog dialog;
    /**
     * This value is read only by the debug log line in onTick.
     */
    final long totalDuration;
    final TextView countdownView;

    CountdownTickTimer2(CountdownTipsDialog dialog, long millisInFuture, long countDownInterval, long totalDuration, TextView countdownView) {
        super(millisInFuture, countDownInterval);
        this.dialog = dialog;
        this.totalDuration = totalDuration;
        this.countdownView = countdownView;
    }

    @Override
    public void onFinish() {
        // dismissAllowingStateLoss still dismisses the dialog even when the host's state has
        // already been saved.
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // This rounds to the nearest second instead of truncating, so 2600 ms shows as 3 and 2400
        // ms shows as 2.
        int round = Math.round(millisUntilFinished / 1000f);
        LogUtil.debug(" ======== 888888888 " + round + " " + totalDuration);

        if (round >= 0) {
            countdownView.setVisibility(View.VISIBLE);
            // The value is turned back into whole milliseconds before formatting, so the text only
            // changes in one-second steps.
            String time = (DateUtil.formatDuration(round * 1000));
            countdownView.setText(dialog.getString(R.string.module_step_count_tips, time));
        }
    }
}
