package com.ralrobex.beltevio_api.bean;

import com.ralrobex.lib_common.base.BaseBean;

/**
 * Polling config: an int interval plus a timestamp and three record or rank strings.
 */
public class RequestConfigBean extends BaseBean {
    public int interval;
    public String timestamp;
    public String recentRecordNew;
    public String recentRecordAll;
    public String monthRank;
}
