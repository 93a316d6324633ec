/*
 * Drives AwardJinBiGetDialog11's countdown: what=1 ticks counter down once a second, and what=2
 * reveals the close view at once.
 */
package com.weltetro.module_turntable.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class Dialog11CountdownHandler extends Handler {

    final AwardJinBiGetDialog11 owner;

    Dialog11CountdownHandler(AwardJinBiGetDialog11 dialog) {
        owner = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                // With counter at 3 the ticks go 2, 1, 0, and the third one reveals closeView.
                owner.counter--;
                if (owner.counter <= 0) {
                    owner.closeView.setVisibility(View.VISIBLE);
                    owner.textdown.setVisibility(View.GONE);
                } else {
                    owner.textdown.setText(owner.counter + "");
                    // Reposts itself through the owner's uiHandler, so the count keeps going only
                    // while counter stays above zero.
                    owner.uiHandler.sendEmptyMessageDelayed(1, 1000);
                }
                break;

            case 2:
                // Skips the remaining count, showing the close control and hiding the number. Any
                // other what value is ignored.
                owner.closeView.setVisibility(View.VISIBLE);
                owner.textdown.setVisibility(View.GONE);
                break;
        }
    }
}
