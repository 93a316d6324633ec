/*
 * Reacts to ad status events on the scratch card screen. Error and success both resume the
 * activity through continueAfterAd. Error and show both dispose the Disposable passed in at
 * construction.
 */
package com.beltevio.module_welfare.ui;

import com.provider.lib_provider.common_ad.listener.AdStatusListener;

import io.reactivex.disposables.Disposable;

class AdLoadCallback implements AdStatusListener {
    final ScratchCardActivity3 activity;
    final Disposable disposable;

    AdLoadCallback(ScratchCardActivity3 activity, Disposable disposable) {
        this.activity = activity;
        this.disposable = disposable;
    }

    @Override
    public void onError() {
        disposable.dispose();
        activity.continueAfterAd();
    }

    @Override
    public void onShow() {
        disposable.dispose();
    }

    @Override
    public void onSuccess() {
        activity.continueAfterAd();
    }
}
