package com.ralrobex.beltevio_api.bean;

import com.ralrobex.lib_common.base.BaseBean;

/**
 * Share result: an updated UserBean plus an int coin amount.
 */
public class ShareBean extends BaseBean {
    public UserBean user;
    public int coin;
}
