package com.provider.lib_provider.login;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 常量服务
 */
public interface IConstProvider extends IProvider {
}
