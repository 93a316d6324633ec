package com.provider.lib_provider.common_ad.callback;

/**
 * 模板广告加载回调
 */
public interface AdLoadCallback {

    /**
     * listener.AdLoadCallback has the same simple name but declares onLoadSuccess and onLoadFailed
     * instead, so check the import.
     */
    void onSuccess();

    void onError();

    void onDislike();
}
