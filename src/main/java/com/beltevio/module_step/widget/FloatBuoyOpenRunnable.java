/*
 * Wraps the float buoy activity's clickOpen in a Runnable, so it can be passed wherever a Runnable
 * is accepted.
 */
package com.beltevio.module_step.widget;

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
