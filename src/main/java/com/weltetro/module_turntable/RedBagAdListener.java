/*
 * Reacts to the interstitial ad that RedBagCloseListener requests after the AwardJinBiGetDialog12
 * result dialog closes. Each callback hides the loading dialog. Success may chain the next spin
 * through the fragment, and an error shows a bottom toast.
 */
package com.weltetro.module_turntable;

import com.ralrobex.lib_base.widget.LoadingDialog;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.lib_common.util.ToastUtils;
import com.provider.lib_provider.common_ad.listener.InterstitialAdListener;

class RedBagAdListener implements InterstitialAdListener {
    final RedBagCloseListener closeListener;

    RedBagAdListener(RedBagCloseListener redBagCloseListener) {
        this.closeListener = redBagCloseListener;
    }

    @Override // com.provider.lib_provider.common_ad.listener.InterstitialAdListener
    public void onSuccess() {
        LoadingDialog.hide();
        // keep spinning when auto mode is on and the page is shown
        if (this.closeListener.fragment.autoSwitch.isChecked() && this.closeListener.fragment.resumed2) {
            // Only while auto mode is on and resumed2 is true; the programmatic click goes through
            // the same start-button listener as a user tap.
            this.closeListener.fragment.startRunButton.callOnClick();
        }
    }

    @Override // com.provider.lib_provider.common_ad.listener.InterstitialAdListener
    public void onShow() {
        LoadingDialog.hide();
        LogUtil.info("广告：onShow");
    }

    @Override // com.provider.lib_provider.common_ad.listener.InterstitialAdListener
    public void onError() {
        LoadingDialog.hide();
        ToastUtils.showBottomToast("创意广告加载失败，请稍后重试");
    }
}
