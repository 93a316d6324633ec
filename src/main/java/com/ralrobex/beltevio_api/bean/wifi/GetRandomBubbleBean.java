package com.ralrobex.beltevio_api.bean.wifi;

import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.beltevio_api.bean.UserBean;

/**
 * 领取随机气泡
 */
public class GetRandomBubbleBean extends BaseBean {
    public String index; //领取的气泡 id
    public int coin; //奖励金币
    public UserBean user; //当前用户信息
    /**
     * Null-check before adding it to the bubble list.
     */
    public LoadWifiBean.Bubble next; //补上的新气泡, 没有时为 null
}
