/*
 * Handles a rewarded ad shown for a walk bubble. It records whether the reward was verified, makes
 * the bubble view clickable again when the ad succeeds or fails, and asks the fragment's presenter
 * to submit the walk action for this bubble index only when the reward was verified.
 * onRewardVerify(true) must arrive before onSuccess for the submission to happen.
 */
package com.dalsanex.module_wifi.ui;

import com.ralrobex.lib_base.widget.BubbleLoadingDialog;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.beltevio_api.bean.step.LoadWalkBean;
import com.dalsanex.module_wifi.R;
import com.dalsanex.module_wifi.ui.widget.BubbleView2;
import com.provider.lib_provider.common_ad.listener.AdStatusListener;

class BubbleRewardCallback implements AdStatusListener {
    final WifiFragment2 fragment;
    /**
     * Starts false, so an onSuccess with no earlier verification shows the abort toast and submits
     * nothing.
     */
    private boolean rewarded;
    final BubbleView2 bubbleView;
    final int index;
    final LoadWalkBean.RandomBubble bubble;

    BubbleRewardCallback(WifiFragment2 fragment, BubbleView2 view, int index, LoadWalkBean.RandomBubble bubble) {
        this.fragment = fragment;
        this.bubbleView = view;
        this.index = index;
        this.bubble = bubble;
    }

    @Override
    public void onRewardVerify(boolean verify) {
        rewarded = verify;
    }

    @Override
    public void onSuccess() {
        // Re-enabled before the reward check so the bubble can be tapped again on both the aborted
        // and the rewarded path.
        bubbleView.setClickable(true);
        if (!rewarded) {
            ToastUtils.showToast(fragment.getString(R.string.lib_common_reward_video_abort_tips));
            return;
        }
        if (fragment.mainPresenter != null) {
            fragment.mainPresenter.submitWalkAction(index, bubble.bubbleId);
        }
    }

    @Override
    public void onError() {
        bubbleView.setClickable(true);
        ToastUtils.showToast(fragment.getString(R.string.lib_common_reward_video_failed_tips));
    }

    @Override
    public void onLoaded() {
        AdStatusListener.super.onLoaded();
        // Hides the loading dialog once the ad has loaded, after the interface's default handling
        // runs.
        BubbleLoadingDialog.hide();
    }
}
