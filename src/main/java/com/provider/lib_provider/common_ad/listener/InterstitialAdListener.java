package com.provider.lib_provider.common_ad.listener;

/**
 * 插屏广告监听
 */
public interface InterstitialAdListener {

    /**
     * All three are abstract, so implementers must handle show, success and error.
     */
    void onShow();

    void onSuccess();

    void onError();
}
