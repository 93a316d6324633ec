/*
 * Same reward-ad flow as ChargeRandomBubbleAdCallback, but bound to WalkFragment2. onLoaded hides
 * the bubble loading dialog. onError and onSuccess set the bubble clickable. onSuccess reports the
 * bubble at its position through the presenter only when the latest onRewardVerify value is true;
 * otherwise it shows the abort toast.
 */
package com.beltevio.module_step;

import com.ralrobex.lib_base.widget.BubbleLoadingDialog;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.beltevio_api.bean.step.LoadWalkBean;
import com.provider.lib_provider.common_ad.listener.AdStatusListener;
import com.beltevio.module_step.widget.BubbleView2;

// 走路随机气泡的广告回调
class WalkRandomBubbleAdCallback implements AdStatusListener
{
    final WalkFragment2 fragment;
    final BubbleView2 bubbleView;
    final int position;
    final LoadWalkBean.RandomBubble bubble;
    /**
     * Holds the last verify flag and is false until onRewardVerify says otherwise. That call must
     * therefore come before onSuccess for a reward to count.
     */
    private boolean rewardVerified;
    WalkRandomBubbleAdCallback(final WalkFragment2 fragment,
                               final BubbleView2 view,
                               final int position,
                               final LoadWalkBean.RandomBubble bubble)
    {
        this.fragment = fragment;
        bubbleView = view;
        this.position = position;
        this.bubble = bubble;
    }

    @Override
    public void onError()
    {
        bubbleView.setClickable(true);
        ToastUtils.showToast(fragment.getString(R.string.lib_common_reward_video_failed_tips));
    }

    @Override
    public void onSuccess()
    {
        bubbleView.setClickable(true);
        if(!rewardVerified)
        {
            ToastUtils.showToast(fragment.getString(R.string.lib_common_reward_video_abort_tips));
            return;
        }
        // A null presenter skips the report silently.
        if(fragment.stepPresenter!=null)
        {
            fragment.stepPresenter.reportBubble(position, bubble.bubbleId);
        }
    }

    @Override
    public void onLoaded()
    {
        AdStatusListener.super.onLoaded();
        BubbleLoadingDialog.hide();
    }

    @Override
    public void onRewardVerify(boolean verify)
    {
        rewardVerified = verify;
    }
}
