package com.weltetro.module_turntable.widget;

import com.ralrobex.lib_common.util.ToastUtils;
import com.provider.lib_provider.common_ad.listener.AdStatusListener;

/**
 * On ad success, this dismisses the dialog and reports onClose(true). On error it only shows a
 * toast: the dialog stays open and the listener is not called.
 */
class BoxStepAdListener implements AdStatusListener {

    final AwardBoxStepDialog0 owner;

    BoxStepAdListener(AwardBoxStepDialog0 dialog) {
        owner = dialog;
    }

    @Override
    public void onSuccess() {
        owner.dismiss();
        if (owner.listener != null) {
            owner.listener.onClose(true);
        }
    }

    @Override
    public void onError() {
        ToastUtils.showBottomToast("创意广告加载失败，请稍后重试");
    }
}
