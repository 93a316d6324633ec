package com.provider.lib_provider.common_ad.listener;

/**
 * 贴片广告加载监听，按需覆盖
 */
public interface AdLoadListener {

    /**
     * @param autoDismiss 是否自动关闭
     * @param timeout     自动关闭延时（毫秒）
     */
    default void setAutoDismiss(boolean autoDismiss, long timeout) {
    }

    /**
     * All three methods are no-ops unless overridden, so an empty implementation ignores load
     * results.
     */
    default void onLoaded() {
    }

    default void onError() {
    }
}
