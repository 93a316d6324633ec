package com.provider.lib_provider.main;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 主模块服务（配置加载）
 */
public interface IMain2Provider extends IProvider {

    /**
     * Takes no callback, so callers cannot learn from this interface when reloading ends.
     */
    void reloadConfig();

    void release();

    void onNewcomerGuideCompleted();
}
