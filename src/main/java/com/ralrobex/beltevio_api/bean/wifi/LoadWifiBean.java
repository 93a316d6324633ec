package com.ralrobex.beltevio_api.bean.wifi;

import com.ralrobex.lib_common.base.BaseBean;

/**
 * Wi-Fi 首页
 * 目前没有调用方读取其中字段
 */
public class LoadWifiBean extends BaseBean {
}
