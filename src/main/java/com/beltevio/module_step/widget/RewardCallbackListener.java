/*
 * Ad touch listener that hands the string it receives on a touch to the StepRewardDialogActivity,
 * which stores it as rewardUrl.
 */
package com.beltevio.module_step.widget;

import com.provider.lib_provider.common_ad.listener.AdTouchListener;

class RewardCallbackListener implements AdTouchListener {

    final StepRewardDialogActivity activity;

    RewardCallbackListener(StepRewardDialogActivity stepRewardDialogActivity) {
        activity = stepRewardDialogActivity;
    }

    @Override
    public void isTouch(String s) {
        // Each touch overwrites the previous value, so the activity keeps only the most recent
        // one.
        this.activity.rewardUrl = s;
    }
}
