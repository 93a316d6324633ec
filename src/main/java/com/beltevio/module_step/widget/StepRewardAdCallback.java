/*
 * Ad status listener holding a StepRewardDialogActivity; its body declares only that field and the
 * constructor.
 */
package com.beltevio.module_step.widget;

import com.provider.lib_provider.common_ad.listener.AdStatusListener;

// 奖励弹窗广告回调
class StepRewardAdCallback implements AdStatusListener {
    final StepRewardDialogActivity activity;

    StepRewardAdCallback( StepRewardDialogActivity activity) {
        this.activity = activity;
    }


}
