/*
 * Holds a user, a scene id and an int coin award as public fields.
 */
package com.ralrobex.beltevio_api.bean.main;

import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.beltevio_api.bean.UserBean;

public class GlobalFloatReceive extends BaseBean {
    public UserBean user;  //   当前用户信息
    public String sceneId;  // 激励视频场景ID,进行二次领取广告激励;
    public int coin;  // 奖励金币
}
