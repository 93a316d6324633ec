/*
 * Groups a user, an AdInfo for a follow-up video step and a scene id as public fields, with no
 * logic.
 */
package com.ralrobex.beltevio_api.bean.main;

import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.beltevio_api.bean.AdInfo;
import com.ralrobex.beltevio_api.bean.UserBean;

public class NoviceRedBagGetBean extends BaseBean {
    public UserBean user;
    public AdInfo adInfo; //新手红包领取后，拆开红包激励视频id,用于看视频
    public String sceneId;
}
