package com.ralrobex.beltevio_api.bean.wifi;

import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.beltevio_api.bean.UserBean;

import java.util.List;

/**
 * Wi-Fi 首页
 */
public class LoadWifiBean extends BaseBean {
    public List<Bubble> bubbles; //屏幕上的金币气泡
    public int bubblesTaken; //今天已领取的气泡数
    public int poolCoin; //奖池金币
    /**
     * A string flag: only "1" means claimable. Compare as a string rather than parsing.
     */
    public String poolState; //奖池状态 1 可领取 0 已领取
    public UserBean user; //当前用户信息

    public static class Bubble {
        public String index; //气泡 id
        public int coin; //气泡金币
    }
}
