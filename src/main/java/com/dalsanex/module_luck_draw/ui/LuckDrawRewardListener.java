/*
 * Handles a luck draw reward video tied to one index. An error shows the failure toast and
 * finishes the activity, and onRewardVerify records the verdict. onSuccess either finishes with
 * the abort toast when the reward is unverified, or asks the presenter to request the patch bonus
 * for that index.
 */
package com.dalsanex.module_luck_draw.ui;

import com.ralrobex.lib_common.util.ToastUtils;
import com.dalsanex.module_luck_draw.R;
import com.provider.lib_provider.common_ad.listener.AdStatusListener;

class LuckDrawRewardListener implements AdStatusListener {
    private boolean rewarded;
    final LuckDrawAnimationActivity activity;
    final int index;

    LuckDrawRewardListener(LuckDrawAnimationActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onError() {
        ToastUtils.showToast(activity.getString(R.string.lib_common_reward_video_failed_tips));
        activity.finish();
    }

    @Override
    public void onRewardVerify(boolean verified) {
        rewarded = verified;
    }

    @Override
    public void onSuccess() {
        // rewarded starts false, so a completion with no earlier verified onRewardVerify call
        // exits here; when the presenter is null, the verified path does nothing.
        if (!rewarded) {
            ToastUtils.showToast(activity.getString(R.string.lib_common_reward_video_abort_tips));
            activity.finish();
            return;
        }
        if (activity.presenter != null) activity.presenter.requestPatchBonus(index);
    }
}
