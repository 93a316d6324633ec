/*
 * Handles the reward video for doubling the sign award. A verified view requests the type-3 daily
 * sign award, while an error or an unverified finish shows a toast and makes the redouble button
 * clickable again.
 */
package com.ralrobex.module_main.ui.widget;

import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.module_main.R;
import com.provider.lib_provider.common_ad.listener.AdStatusListener;

/**
 * 广告监听器 - 处理激励视频广告回调
 */
class SignedRewardRedoubleAdListener implements AdStatusListener {

    // 广告是否已验证（是否成功观看完毕）
    private boolean rewardVerified;

    final SignedRewardRedoubleDialogActivity activity;

    SignedRewardRedoubleAdListener(SignedRewardRedoubleDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        ToastUtils.showToast(activity.getString(R.string.lib_common_reward_video_failed_tips));
        activity.redoubleButton.setClickable(true);
    }

    @Override
    public void onRewardVerify(boolean valid) {
        // onSuccess reads the last value stored here; it stays false if no verify callback
        // arrives, so the finish is treated as aborted.
        this.rewardVerified = valid;
    }

    @Override
    public void onSuccess() {
        if (!rewardVerified) {
            ToastUtils.showToast(activity.getString(R.string.lib_common_reward_video_abort_tips));
            activity.redoubleButton.setClickable(true);
        } else if (null != activity.presenter) {
            activity.presenter.dailySignAward("3");
        }
    }
}
