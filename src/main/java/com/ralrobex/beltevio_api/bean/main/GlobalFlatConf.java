/*
 * Holds two scene id strings as public fields, with no logic.
 */
package com.ralrobex.beltevio_api.bean.main;

import com.ralrobex.lib_common.base.BaseBean;

public class GlobalFlatConf extends BaseBean {
    public String sceneIdFloatAlert;
    public String sceneId;  // 激励视频场景ID,进行领取广告激励;
}
