/*
 * Reacts to an ad's status for ScratchCardActivity2. Success and error both resume the activity
 * through continueAfterAd. Error and show dispose the held Disposable, and success leaves it as it
 * is.
 */
package com.beltevio.module_welfare.ui;

import com.provider.lib_provider.common_ad.listener.AdStatusListener;

import io.reactivex.disposables.Disposable;

class AdDisposeCallback implements AdStatusListener {
    final ScratchCardActivity2 activity;
    final Disposable disposable;

    AdDisposeCallback(ScratchCardActivity2 activity, Disposable disposable) {
        this.activity = activity;
        this.disposable = disposable;
    }

    @Override
    public void onSuccess() {
        activity.continueAfterAd();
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
}
