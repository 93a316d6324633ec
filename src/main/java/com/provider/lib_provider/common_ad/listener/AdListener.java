package com.provider.lib_provider.common_ad.listener;

/**
 * 广告监听，按需覆盖
 */
public interface AdListener {

    /**
     * Every method has an empty default, so an empty anonymous class compiles but handles nothing.
     */
    default void onLoaded() {
    }

    default void onRewardVerify(boolean verify) {
    }

    default void onSuccess() {
    }

    default void onError() {
    }
}
