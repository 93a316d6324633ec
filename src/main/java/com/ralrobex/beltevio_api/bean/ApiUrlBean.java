/*
 * Holds two address strings, apiUrl and pingUrl, with no logic.
 */
package com.ralrobex.beltevio_api.bean;

import com.ralrobex.lib_common.base.BaseBean;

/**
 * 获取API地址bean
 */

public class ApiUrlBean extends BaseBean {
    public String apiUrl;
    public String pingUrl;
}
