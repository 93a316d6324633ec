/*
 * Builds the tracking map for the remaining-cards dialog, putting data.welcome.cardCnt as text
 * under both trace_ids and remain_num. data.welcome must be non-null.
 */
package com.beltevio.module_welfare.ui;

import com.ralrobex.beltevio_api.bean.AppIndexBean;

import java.util.HashMap;

/**
 * 剩余卡片弹窗埋点参数
 */
class RemainPopParams extends HashMap<String, String> {
    final WelfareFragment fragment;
    final AppIndexBean bean;

    RemainPopParams(WelfareFragment fragment, AppIndexBean data) {
        this.fragment = fragment;
        this.bean = data;

        put("path", "index");
        put("slot_id", "remain_pop");
        put("trace_ids", String.valueOf(data.welcome.cardCnt));
        put("remain_num", String.valueOf(data.welcome.cardCnt));
    }
}
