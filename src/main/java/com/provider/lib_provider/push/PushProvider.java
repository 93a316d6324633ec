package com.provider.lib_provider.push;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 推送服务
 */
public interface PushProvider extends IProvider {

    void setAlias(String value);

    /**
     * tags is varargs, so a call with zero tags is legal. The callback comes first.
     */
    void addTags(Callback callback, String... tags);

    /**
     * 推送操作回调
     */
    interface Callback {
    }
}
