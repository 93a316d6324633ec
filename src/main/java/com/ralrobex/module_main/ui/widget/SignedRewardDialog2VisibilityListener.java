/*
 * When the attached animation ends, even by a cancel, swaps the progress area for the result
 * controls. The confirm and close buttons become visible, and the progress layout is set to GONE
 * so it takes no space.
 */
package com.ralrobex.module_main.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * 动画可见性监听器 - 动画结束后显示确认按钮和关闭按钮
 */
class SignedRewardDialog2VisibilityListener extends AnimatorListenerAdapter {

    final SignedRewardDialogActivity2 activity;

    SignedRewardDialog2VisibilityListener(SignedRewardDialogActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation, boolean isCanceled) {
        super.onAnimationEnd(animation, isCanceled);
        activity.confirmButton.setVisibility(View.VISIBLE);
        activity.closeButton.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
    }
}
