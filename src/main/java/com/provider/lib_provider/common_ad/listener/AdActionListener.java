package com.provider.lib_provider.common_ad.listener;

/**
 * 信息流广告监听
 */
public interface AdActionListener {
}
