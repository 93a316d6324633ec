/*
 * Ad status callback for the doubling flow: each outcome hides the loading dialog and logs, and an
 * error also shows a bottom toast.
 */
package com.weltetro.module_turntable;

import com.ralrobex.lib_base.widget.LoadingDialog;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.lib_common.util.ToastUtils;
import com.provider.lib_provider.common_ad.listener.AdStatusListener;

class DoublingAdCallback implements AdStatusListener {

  final DoublingDialogListener parent;

  DoublingAdCallback(DoublingDialogListener parent) {
    this.parent = parent;
  }

  @Override
  public void onError() {
    LoadingDialog.hide();
    LogUtil.info("广告：失败");
    ToastUtils.showBottomToast("创意广告加载失败，请稍后重试");
  }

  @Override
  public void onShow() {
    LoadingDialog.hide();
    LogUtil.info("广告：onShow");
  }

  @Override
  public void onSuccess() {
    LoadingDialog.hide();
    LogUtil.info("广告：成功");
    // Only a completed ad loads the doubled step, keyed by the doublingId of the step the dialog
    // was built for.
    parent.fragment.presenter.loadDoubleStep(parent.step.doublingId);
  }
}
