/*
 * Counts AwardJinBiGetDialog12 down once a second, revealing its close view when the count reaches
 * zero.
 */
package com.weltetro.module_turntable.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class Dialog12CountdownHandler extends Handler {

    final AwardJinBiGetDialog12 owner;

    Dialog12CountdownHandler(AwardJinBiGetDialog12 dialog) {
        owner = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only what=1 is handled, and other message codes are ignored.
        if (msg.what == 1) {
            owner.countdown--;
            // Using <= 0 rather than == 0 also stops the loop if countdown was already 0 or below
            // when the message arrived.
            if (owner.countdown <= 0) {
                owner.closeView.setVisibility(View.VISIBLE);
                owner.countdownText.setVisibility(View.GONE);
            } else {
                owner.countdownText.setText(owner.countdown + "");
                // Each tick schedules the next one, so the chain ends as soon as the branch above
                // is taken.
                owner.countdownHandler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    }
}
