package com.provider.lib_provider.common_ad.listener;

/**
 * 广告点击监听
 */
public interface OnAdTouchListener {

    /**
     * Has a single abstract method, so a lambda can implement it. Unlike AdTouchListener, isTouch
     * has no default here.
     */
    void isTouch(String url);
}
