package com.provider.lib_provider.common_ad.listener;

/**
 * 广告状态监听，按需覆盖
 */
public interface AdStatusListener {

    /**
     * All nine methods are no-op defaults, so a bare anonymous subclass compiles and silently
     * ignores every event.
     */
    default void onLoaded() {
    }

    default void onShow() {
    }

    default void onClick() {
    }

    default void onClose() {
    }

    default void onRewardVerify(boolean verify) {
    }

    default void onSuccess() {
    }

    default void onError() {
    }

    default void onAdType(String adType) {
    }

    default void setAdType(String adType) {
    }
}
