package com.provider.lib_provider.common_ad.listener;

/**
 * 激励视频监听
 */
public interface RewardVideoListener {

    /**
     * None of these has a default, so all three must be implemented.
     */
    void onRewardVerify(boolean verify);

    void onSuccess();

    void onError();
}
