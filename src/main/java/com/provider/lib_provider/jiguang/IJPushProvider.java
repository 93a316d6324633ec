package com.provider.lib_provider.jiguang;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 极光推送服务
 */
public interface IJPushProvider extends IProvider {
}
