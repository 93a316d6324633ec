package com.ralrobex.beltevio_api.bean.wallet;

import com.ralrobex.lib_common.base.BaseBean;

/**
 * 每日提现首页
 * 目前没有调用方读取其中字段（提现页 WithdrawActivity 尚未移入）
 */
public class WithdrawIndexBean extends BaseBean {
}
