package com.provider.lib_provider.common_ad.callback;

/**
 * 激励视频回调
 */
public interface RewardVideoCallback {

    void onShow();

    void onSuccess();

    /**
     * onStart has an empty default, so only these three must be implemented.
     */
    void onError();

    /**
     * @param type 广告类型
     */
    default void onStart(String type) {
    }
}
