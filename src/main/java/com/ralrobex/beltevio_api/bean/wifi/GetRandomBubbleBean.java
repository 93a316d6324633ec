package com.ralrobex.beltevio_api.bean.wifi;

import com.ralrobex.lib_common.base.BaseBean;

/**
 * 领取随机气泡
 * 目前没有调用方读取其中字段
 */
public class GetRandomBubbleBean extends BaseBean {
}
