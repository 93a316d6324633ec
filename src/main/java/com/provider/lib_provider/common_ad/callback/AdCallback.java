package com.provider.lib_provider.common_ad.callback;

/**
 * 广告回调
 */
public interface AdCallback {
}
