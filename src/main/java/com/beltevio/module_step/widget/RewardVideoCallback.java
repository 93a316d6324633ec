/*
 * Reward-video status listener for an AwardJinBiIndexDialog that closes the dialog only after a
 * verified reward. In the failure and unverified cases it shows a toast and makes the dialog's
 * close icon visible so the user can leave.
 */
package com.beltevio.module_step.widget;

import android.view.View;

import com.ralrobex.lib_common.util.ToastUtils;
import com.provider.lib_provider.common_ad.listener.AdStatusListener;
import com.beltevio.module_step.R;

class RewardVideoCallback implements AdStatusListener {
    /**
     * Stays false unless onRewardVerify reports true before onSuccess runs.
     */
    private boolean rewardVerified = false;
    final AwardJinBiIndexDialog dialog;

    RewardVideoCallback(AwardJinBiIndexDialog awardJinBiIndexDialog) {
        this.dialog = awardJinBiIndexDialog;
    }

    @Override
    public void onError() {
        ToastUtils.showToast(dialog.getString(R.string.lib_common_reward_video_failed_tips));
        dialog.closeView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRewardVerify(boolean verified) {
        this.rewardVerified = verified;
    }

    @Override
    public void onSuccess() {
        // An unverified success counts as an aborted video, so no reward is reported and the
        // dialog stays open.
        if (!this.rewardVerified) {
            ToastUtils.showToast(dialog.getString(R.string.lib_common_reward_video_abort_tips));
            dialog.closeView.setVisibility(View.VISIBLE);
            return;
        }
        // The listener is optional, and a verified reward is passed on as true before the dialog
        // dismisses itself.
        if (dialog.closeListener != null) {
            dialog.closeListener.onClose(true);
        }
        dialog.dismiss();
    }
}
