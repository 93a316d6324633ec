/*
 * Holds three string flags read at startup, as fields with no logic.
 */
package com.ralrobex.beltevio_api.bean;

import com.ralrobex.lib_common.base.BaseBean;

/**
 * 启动获取的参数
 */

public class AppInitBean extends BaseBean {
    public String show_privacy; //1 显示隐私
    public String apply_privacy; //0-手机号，1-qq，2-微信
    public String calendarAuth; //日历
}
