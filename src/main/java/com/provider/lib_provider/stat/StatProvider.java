package com.provider.lib_provider.stat;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 统计服务
 */
public interface StatProvider extends IProvider {

    /**
     * 初始化统计 SDK（同意隐私协议后）
     */
    void init();

    /**
     * Has no parameters and no result, so callers get no feedback from it.
     */
    void onNewDeviceStart();
}
