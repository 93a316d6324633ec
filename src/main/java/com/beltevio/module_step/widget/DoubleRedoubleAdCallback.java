/*
 * Handles the ad shown from the double reward dialog. On success it asks the presenter, if
 * present, to redouble the bubble report's record. On success or error it makes the button
 * tappable again.
 */
package com.beltevio.module_step.widget;

import android.widget.TextView;

import com.provider.lib_provider.common_ad.listener.AdStatusListener;

class DoubleRedoubleAdCallback implements AdStatusListener {
    final DoubleRewardDialogActivity activity;
    final TextView button;

    DoubleRedoubleAdCallback(DoubleRewardDialogActivity activity, TextView button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onSuccess() {
        if (activity.presenter != null) {
            // The activity's bubbleReport must already be set when this runs, or this line throws.
            activity.presenter.stepRedouble(activity.bubbleReport.recordId);
        }
        button.setClickable(true);
    }

    @Override
    public void onError() {
        button.setClickable(true);
    }
}
