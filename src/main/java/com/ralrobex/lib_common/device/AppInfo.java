package com.ralrobex.lib_common.device;

import com.ralrobex.lib_common.BuildConfig;

/**
 * 应用与设备信息
 */
public class AppInfo {

    /** 渠道名（打包时写入） */
    public static String getChannel() {
        return BuildConfig.CHANNEL;
    }
}
