/*
 * Handles the ad load result for ChargeFragment. Both outcomes make walkButton clickable again.
 * Failure also shows a toast, and success first asks stepPresenter for bubbleToSpeed.
 */
package com.beltevio.module_step;

import com.ralrobex.lib_common.util.ToastUtils;
import com.provider.lib_provider.common_ad.listener.AdStatusListener;

/**
 * 广告加载状态回调（加载成功/失败处理）
 */
class ChargeFragmentAdLoadCallback implements AdStatusListener {

    private final ChargeFragment fragment;

    ChargeFragmentAdLoadCallback(ChargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError() {
        fragment.walkButton.setClickable(true);
        ToastUtils.showToast("创意广告加载失败，请稍后重试");
    }

    @Override
    public void onSuccess() {
        fragment.stepPresenter.bubbleToSpeed();
        fragment.walkButton.setClickable(true);
    }
}
