/*
 * Handles the rewarded video on the float buoy reward screen. onLoaded tells the activity loading
 * is complete, and onRewardVerify keeps the grant flag. When playback ends, the presenter claims
 * the float reward only if the flag is set. Otherwise, or on error, a toast is shown and the view
 * is reset.
 */
package com.dalsanex.module_wifi.ui.widget;

import com.ralrobex.lib_common.util.ToastUtils;
import com.dalsanex.module_wifi.R;
import com.provider.lib_provider.common_ad.listener.AdStatusListener;

class FloatBuoyAdListener implements AdStatusListener {
    final FloatBuoyRewardDialogActivity activity;
    private boolean rewarded;

    FloatBuoyAdListener(FloatBuoyRewardDialogActivity activity) {
        this.activity = activity;

    }

    /*激励视频获取成功，在调用展示广告前*/
    @Override
    public void onLoaded() {
        activity.loadingComplete();
    }

    /*发放奖励*/
    @Override
    public void onRewardVerify(boolean success) {
        rewarded = success;
    }

    /**
     * 激励视频播放完毕
     */
    @Override
    public void onSuccess() {
        // This depends on onRewardVerify having run before onSuccess; without it, rewarded is
        // still false and the abort toast appears.
        if (!rewarded) {
            ToastUtils.showToast(activity.getString(R.string.lib_common_reward_video_abort_tips));
            activity.resetView();
            return;
        }
        if (activity.presenter != null) {
            activity.presenter.globalFloatReceive();
        }
    }

    /*激励视频出错信息*/
    @Override
    public void onError() {
        ToastUtils.showToast(activity.getString(R.string.lib_common_reward_video_failed_tips));
        activity.resetView();
    }
}
