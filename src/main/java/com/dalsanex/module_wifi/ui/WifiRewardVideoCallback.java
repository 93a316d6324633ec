/*
 * Handles a rewarded video for the fragment's reward button. presenter.globalFloatReceive is
 * called only when the reward was verified before onSuccess, and the button is made clickable
 * again after both success and error.
 */
package com.dalsanex.module_wifi.ui;

import com.ralrobex.lib_common.util.ToastUtils;
import com.dalsanex.module_wifi.R;
import com.provider.lib_provider.common_ad.listener.AdStatusListener;

class WifiRewardVideoCallback implements AdStatusListener {
    final WifiFragment fragment;
    /**
     * False until onRewardVerify(true), so a finished video without verification shows the abort
     * toast instead of receiving.
     */
    private boolean rewarded;

    WifiRewardVideoCallback(WifiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRewardVerify(boolean verify) {
        rewarded = verify;
    }

    @Override
    public void onSuccess() {
        if (!rewarded) {
            ToastUtils.showToast(fragment.getString(R.string.lib_common_reward_video_abort_tips));
            fragment.rewardButton.setClickable(true);
            return;
        }
        fragment.presenter.globalFloatReceive();
        fragment.rewardButton.setClickable(true);
    }

    @Override
    public void onError() {
        fragment.rewardButton.setClickable(true);
        ToastUtils.showToast(fragment.getString(R.string.lib_common_reward_video_failed_tips));
    }
}
