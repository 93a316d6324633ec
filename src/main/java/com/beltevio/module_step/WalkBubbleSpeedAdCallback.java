/*
 * Reacts to the ad tied to the walk page's speed button. On failure it shows a toast and sets the
 * button clickable. On success it calls the presenter's bubbleToSpeed.
 */
package com.beltevio.module_step;

import com.ralrobex.lib_common.util.ToastUtils;
import com.provider.lib_provider.common_ad.listener.AdStatusListener;

class WalkBubbleSpeedAdCallback implements AdStatusListener
{
    final WalkFragment2 fragment;
    WalkBubbleSpeedAdCallback(final WalkFragment2 fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onError()
    {
        fragment.speedButton.setClickable(true);
        ToastUtils.showToast("创意广告加载失败，请稍后重试");
    }

    @Override
    public void onSuccess()
    {
        // No reward check here: any onSuccess triggers the request.
        fragment.stepPresenter.bubbleToSpeed();
        fragment.speedButton.setClickable(true);
    }
}
