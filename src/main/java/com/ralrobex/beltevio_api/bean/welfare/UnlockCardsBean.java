package com.ralrobex.beltevio_api.bean.welfare;

import com.ralrobex.lib_common.base.BaseBean;

/**
 * 解锁卡片
 * 目前没有调用方读取其中字段
 */
public class UnlockCardsBean extends BaseBean {
}
