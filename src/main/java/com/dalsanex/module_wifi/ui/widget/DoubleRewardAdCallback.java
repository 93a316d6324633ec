/*
 * Rewarded-video callback for the double reward screen. On completion it passes the reward data's
 * index, coin and ticket to the activity listener when one is set. Both success and error make the
 * given view clickable again.
 */
package com.dalsanex.module_wifi.ui.widget;

import android.widget.TextView;

import com.provider.lib_provider.common_ad.listener.AdStatusListener;

class DoubleRewardAdCallback implements AdStatusListener {
    final DoubleRewardDialogActivity activity;
    final TextView view;

    DoubleRewardAdCallback(DoubleRewardDialogActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
        
    }

    @Override
    public void onSuccess() {
        if (activity.listener != null) {
            activity.listener.onDoubleReward(activity.rewardData.index, activity.rewardData.coin, activity.rewardData.ticket);
        }
        view.setClickable(true);
    }

    @Override
    public void onError() {
        view.setClickable(true);
    }
}
