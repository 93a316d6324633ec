/*
 * Handles a rewarded ad shown for the float buoy. onLoaded tells the activity that loading is
 * finished, and onRewardVerify records whether the reward was granted. onSuccess then asks the
 * presenter for globalFloatReceive, or, without a verified reward, shows an abort toast and resets
 * the view. onError shows a failure toast and resets.
 */
package com.beltevio.module_step.widget;

import com.ralrobex.lib_common.util.ToastUtils;
import com.provider.lib_provider.common_ad.listener.AdStatusListener;
import com.beltevio.module_step.R;

class FloatBuoyRewardAdCallback implements AdStatusListener {
    final FloatBuoyRewardDialogActivity activity;
    /**
     * This stays false unless onRewardVerify(true) arrives before onSuccess, so that call order
     * decides whether the reward is claimed.
     */
    private boolean rewardVerified;

    FloatBuoyRewardAdCallback(FloatBuoyRewardDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded() {
        activity.loadingComplete();
    }

    @Override
    public void onSuccess() {
        if (!rewardVerified) {
            ToastUtils.showToast(activity.getString(R.string.lib_common_reward_video_abort_tips));
            activity.resetView();
        } else {
            // If the presenter is null, the claim is skipped with no toast and no reset.
            if (activity.presenter != null) {
                activity.presenter.globalFloatReceive();
            }
        }
    }

    @Override
    public void onError() {
        ToastUtils.showToast(activity.getString(R.string.lib_common_reward_video_failed_tips));
        activity.resetView();
    }

    @Override
    public void onRewardVerify(boolean rewardVerify) {
        rewardVerified = rewardVerify;
    }
}
