/*
 * Turns reward-video status into NewcomerActivity updates: an error shows a long toast and resets
 * the view, a finished load completes the progress, and success asks the activity's presenter for
 * the first patch bonus.
 */
package com.dalsanex.module_luck_draw.ui;

import com.ralrobex.lib_common.util.ToastUtils;
import com.dalsanex.module_luck_draw.R;
import com.provider.lib_provider.common_ad.listener.AdStatusListener;

class NewcomerAdCallbackImpl implements AdStatusListener {
    final NewcomerActivity activity;

    NewcomerAdCallbackImpl(NewcomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        ToastUtils.showLongToast(activity.getString(R.string.lib_common_reward_video_failed_tips));
        activity.resetView();
    }

    @Override
    public void onLoaded() {
        activity.loadingComplete();
    }

    @Override
    public void onShow() {
        AdStatusListener.super.onShow();
    }

    @Override
    public void onSuccess() {
        activity.presenter.requestFirstPatchBonus();
    }
}
