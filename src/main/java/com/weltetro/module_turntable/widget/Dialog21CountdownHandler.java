package com.weltetro.module_turntable.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class Dialog21CountdownHandler extends Handler {

    final AwardJinBiGetDialog21 owner;

    Dialog21CountdownHandler(AwardJinBiGetDialog21 dialog) {
        owner = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only message 100 acts: it dismisses, shows the close view and reports onClose(false).
        // All other messages are ignored.
        if (msg.what == 100) {
            owner.dismiss();
            owner.closeView.setVisibility(View.VISIBLE);
            if (owner.callback != null) {
                owner.callback.onClose(false);
            }
        }
    }
}
