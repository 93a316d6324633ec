/*
 * Ad status callback for the turntable flow: each outcome hides the loading dialog, and both error
 * and success restart the spin when the auto switch is checked and resumed2 is set.
 */
package com.weltetro.module_turntable;

import com.ralrobex.lib_base.widget.LoadingDialog;
import com.ralrobex.lib_common.util.LogUtil;
import com.provider.lib_provider.common_ad.listener.AdStatusListener;

class TurntableAdCallback implements AdStatusListener {

  final TurntableDialogListener parent;

  TurntableAdCallback(TurntableDialogListener turntableDialogListener) {
    this.parent = turntableDialogListener;
  }

  @Override
  public void onError() {
    LoadingDialog.hide();
    if (parent.fragment.autoSwitch.isChecked() && parent.fragment.resumed2) {
      parent.fragment.startRunButton.callOnClick();
    }
    LogUtil.info("广告：失败");
  }

  @Override
  public void onShow() {
    LoadingDialog.hide();
  }

  @Override
  public void onSuccess() {
    LoadingDialog.hide();
    // Success alone posts another delayed message 4, on top of the one posted before the ad was
    // requested.
    parent.fragment.handler.sendEmptyMessageDelayed(4, 4000);
    if (parent.fragment.autoSwitch.isChecked() && parent.fragment.resumed2) {
      parent.fragment.startRunButton.callOnClick();
    }
  }
}
