/*
 * Withdraw result: title and description text plus the updated UserBean.
 */
package com.ralrobex.beltevio_api.bean;

import com.ralrobex.lib_common.base.BaseBean;

public class WithdrawBean extends BaseBean {
    /**
     * title : 金币限制
     * desc : 每日每用户只能提现两次哦
     */

    public String title;
    public String desc;
    public UserBean user;
}
