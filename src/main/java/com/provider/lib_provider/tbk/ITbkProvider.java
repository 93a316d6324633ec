package com.provider.lib_provider.tbk;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 淘宝客服务
 */
public interface ITbkProvider extends IProvider {

    /**
     * A no-argument hook that returns nothing, so callers cannot wait on its result.
     */
    void onLogout();
}
