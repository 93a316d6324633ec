package com.provider.lib_provider.common_ad.listener;

/**
 * 模板（Express）广告监听
 */
public interface ExpressAdListener {

    /**
     * Declares the same three methods as callback.AdLoadCallback, but the types are unrelated and
     * not interchangeable.
     */
    void onSuccess();

    void onError();

    void onDislike();
}
