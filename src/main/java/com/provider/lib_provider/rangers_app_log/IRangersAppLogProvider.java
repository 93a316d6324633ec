package com.provider.lib_provider.rangers_app_log;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 数据上报（RangersAppLog）服务
 */
public interface IRangersAppLogProvider extends IProvider {
}
