/*
 * Report payload for the welfare centre's operations banner: the activity's path, a fixed type
 * label and position "1", plus the banner's title, info, id and url.
 */
package com.beltevio.module_step;

import com.ralrobex.beltevio_api.bean.task.WelfareBean;

import java.util.HashMap;

class WelfareBannerTrackParams extends HashMap<String, String> {
    final WelfareCenterActivity activity;
    final WelfareBean bean;

    WelfareBannerTrackParams(WelfareCenterActivity activity, WelfareBean bean) {
        super();
        this.activity = activity;
        this.bean = bean;
        put("path", this.activity.getPath());
        put("slot_id", "operations");
        put("type", "大转盘抽豆");
        put("position", "1");
        // bean.adBanner must be non-null; its values, null ones included, go into the map
        // unchanged.
        put("title_value", this.bean.adBanner.title);
        put("info_value", this.bean.adBanner.info);
        put("Operationsid", this.bean.adBanner.adId);
        put("link", this.bean.adBanner.url);
    }
}
