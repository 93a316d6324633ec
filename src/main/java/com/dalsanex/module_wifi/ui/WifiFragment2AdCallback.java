/*
 * Makes the fragment's receive layout clickable again when an ad ends. On success it first calls
 * the presenter's bubbleToSpeed, which needs mainPresenter set, and on error it shows a fixed
 * toast.
 */
package com.dalsanex.module_wifi.ui;

import com.ralrobex.lib_common.util.ToastUtils;
import com.provider.lib_provider.common_ad.listener.AdStatusListener;

class WifiFragment2AdCallback implements AdStatusListener {
    final WifiFragment2 fragment;

    WifiFragment2AdCallback(WifiFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        fragment.mainPresenter.bubbleToSpeed();
        fragment.receiveLayout.setClickable(true);
    }

    @Override
    public void onError() {
        fragment.receiveLayout.setClickable(true);
        ToastUtils.showToast("创意广告加载失败，请稍后重试");
    }
}
