package com.ralrobex.beltevio_api.bean.wifi;

import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.beltevio_api.bean.UserBean;

/**
 * 气泡翻倍
 */
public class GetX2BubbleBean extends BaseBean {
    public String index; //翻倍的气泡 id
    /**
     * Primitive int, so a missing coin field parses as 0.
     */
    public int coin; //翻倍奖励金币
    public UserBean user; //当前用户信息
}
