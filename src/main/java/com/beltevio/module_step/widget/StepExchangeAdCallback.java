/*
 * Ad status listener for StepExchangeTipsDialog: success reports true to the dialog's listener
 * when one is set and then dismisses the dialog, while the TextView it holds is touched only on
 * error.
 */
package com.beltevio.module_step.widget;

import android.widget.TextView;

import com.provider.lib_provider.common_ad.listener.AdStatusListener;

// 兑换提示弹窗广告回调
class StepExchangeAdCallback implements AdStatusListener {
    final StepExchangeTipsDialog dialog;
    final TextView view;

    StepExchangeAdCallback(StepExchangeTipsDialog dialog, TextView view) {
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public void onSuccess() {
        if (this.dialog.listener != null) {
            this.dialog.listener.onTipsResult(true);
        }

        this.dialog.dismiss();
    }

    @Override
    public void onError() {
        // 失败后按钮恢复可用
        this.view.setClickable(true);
    }


}
