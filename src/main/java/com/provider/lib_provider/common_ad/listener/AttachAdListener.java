package com.provider.lib_provider.common_ad.listener;

/**
 * 贴片广告监听
 */
public interface AttachAdListener {

    /**
     * Both callbacks are abstract, so implementers must handle success and error.
     */
    void onSuccess();

    void onError();
}
