package com.provider.lib_provider.common_ad.listener;

/**
 * 开屏/横幅广告监听
 */
public interface BannerAdListener {

    /**
     * @param isPreload 是否使用了预加载的广告
     */
    void onPreload(boolean isPreload);

    /**
     * onLoaded is optional. onPreload, onDismissed and onError must be implemented.
     */
    void onDismissed();

    void onError();

    default void onLoaded() {
    }
}
