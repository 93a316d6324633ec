package com.ralrobex.beltevio_api.bean.wifi;

import com.ralrobex.lib_common.base.BaseBean;

/**
 * Wi-Fi 页广告位
 * 目前没有调用方读取其中字段
 */
public class GetWifiAdPositionBean extends BaseBean {
}
