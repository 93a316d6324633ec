package com.provider.lib_provider.common_ad.listener;

/**
 * 广告预加载结果回调
 */
public interface AdLoadCallback {

    /**
     * PreloadListener extends this, so its implementers must provide both methods as well.
     */
    void onLoadSuccess();

    void onLoadFailed();
}
