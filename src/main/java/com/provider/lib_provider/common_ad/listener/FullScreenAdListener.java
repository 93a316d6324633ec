package com.provider.lib_provider.common_ad.listener;

/**
 * 全屏广告监听
 */
public interface FullScreenAdListener {

    /**
     * onLoaded is optional; only success and error must be handled.
     */
    void onSuccess();

    void onError();

    default void onLoaded() {
    }
}
