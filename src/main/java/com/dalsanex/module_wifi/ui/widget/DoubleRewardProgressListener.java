package com.dalsanex.module_wifi.ui.widget;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.dalsanex.module_wifi.R;

/**
 * Shows a counting reward amount by appending each integer animator value to the congratulations
 * string, so an ofInt animator from 0 to 50 ends with the string followed by 50.
 */
class DoubleRewardProgressListener implements ValueAnimator.AnimatorUpdateListener {
    final DoubleRewardDialogActivity activity;
    final TextView view;


    DoubleRewardProgressListener(DoubleRewardDialogActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
        
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int number = (int) animation.getAnimatedValue();
        view.setText(activity.getString(R.string.module_wifi_congratulations) + number);
    }

}
