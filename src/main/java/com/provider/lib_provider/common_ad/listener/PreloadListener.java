package com.provider.lib_provider.common_ad.listener;

/**
 * 广告预加载监听
 */
public interface PreloadListener extends AdLoadCallback {

    /**
     * 全部广告预加载完成
     */
    void onAllPreloaded();
}
