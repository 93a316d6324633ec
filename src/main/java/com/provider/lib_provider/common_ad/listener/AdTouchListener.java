package com.provider.lib_provider.common_ad.listener;

/**
 * 广告点击监听
 */
public interface AdTouchListener {

    /**
     * @param url 被点击广告的标识
     */
    default void isTouch(String url) {
    }
}
