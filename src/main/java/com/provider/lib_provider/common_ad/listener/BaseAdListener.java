package com.provider.lib_provider.common_ad.listener;

/**
 * 广告监听基础回调
 */
public interface BaseAdListener {

    /**
     * Its only method has a default, so the interface cannot be a lambda target.
     */
    default void onLoaded() {
    }
}
