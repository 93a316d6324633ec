package com.ralrobex.beltevio_api.bean.wifi;

import com.ralrobex.lib_common.base.BaseBean;

/**
 * Wi-Fi 页广告位
 */
public class GetWifiAdPositionBean extends BaseBean {
    /**
     * Either id is null when the response omits it.
     */
    public String adSceneIdWifiCheckedFlow; //检测完成页信息流广告
    public String adSceneIdWifiCheckedPic; //检测报告生成时插屏广告
}
