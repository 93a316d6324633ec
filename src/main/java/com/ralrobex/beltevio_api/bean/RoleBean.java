package com.ralrobex.beltevio_api.bean;

import com.ralrobex.lib_common.base.BaseBean;

/**
 * Wraps a single UserBean under the user field.
 */
public class RoleBean extends BaseBean {
    public UserBean user;
}
