package com.ralrobex.beltevio_api.bean.wifi;

import com.ralrobex.lib_common.base.BaseBean;

/**
 * 气泡翻倍
 * 目前没有调用方读取其中字段
 */
public class GetX2BubbleBean extends BaseBean {
}
