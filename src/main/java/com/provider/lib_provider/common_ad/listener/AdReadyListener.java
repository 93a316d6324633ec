package com.provider.lib_provider.common_ad.listener;

/**
 * 广告展示完成监听
 */
public interface AdReadyListener {

    void onReady();

    /**
     * Both methods are abstract, so this type cannot be a lambda target.
     */
    void onFailed();
}
