/*
 * Wraps the activity's clickOpen in a Runnable so that the call can be handed to something that
 * runs tasks later.
 */
package com.dalsanex.module_luck_draw.ui;

class FloatBuoyOpenRunnable implements Runnable {
    final FloatBuoyRewardDialogActivity activity;

    FloatBuoyOpenRunnable(FloatBuoyRewardDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.clickOpen();
    }
}
