package com.ralrobex.beltevio_api.bean.welfare;

import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.beltevio_api.bean.UserBean;

/**
 * 领取留存奖励
 */
public class ToStayAwardBean extends BaseBean {
    public UserBean user; //当前用户信息
    /**
     * Null when the response omits it, so check before showing.
     */
    public String alertContent; //领取成功提示
}
