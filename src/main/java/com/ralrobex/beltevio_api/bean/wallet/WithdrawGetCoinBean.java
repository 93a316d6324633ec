package com.ralrobex.beltevio_api.bean.wallet;

import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.beltevio_api.bean.UserBean;

/**
 * 提现页领取金币
 */
public class WithdrawGetCoinBean extends BaseBean {
    public UserBean user; //当前用户信息
    /**
     * Primitive int, so a missing award field parses as 0.
     */
    public int award; //奖励金币
    public String scene_id; //奖励弹窗的广告场景id
}
