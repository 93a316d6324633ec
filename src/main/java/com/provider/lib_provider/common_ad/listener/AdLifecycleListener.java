package com.provider.lib_provider.common_ad.listener;

/**
 * 开屏广告生命周期监听
 */
public interface AdLifecycleListener {

    void onLoaded();

    void onSuccess();

    void onError();

    void onDismissed();

    /**
     * onTick and onVisibilityChanged are optional; the other four must be implemented.
     */
    default void onTick(long millisUntilFinished) {
    }

    default void onVisibilityChanged(boolean visible) {
    }
}
