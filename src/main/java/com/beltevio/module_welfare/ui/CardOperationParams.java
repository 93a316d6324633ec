/*
 * Builds the tracking map for a clicked operation slot on the index path, carrying the given
 * operation id and link, and the card's orderNum as position.
 */
package com.beltevio.module_welfare.ui;

import com.ralrobex.lib_common.util.FormatUtils;
import com.ralrobex.beltevio_api.bean.AppIndexBean;

import java.util.HashMap;

/**
 * 运营位埋点参数
 */
class CardOperationParams extends HashMap<String, String> {
    final WelfareFragment fragment;
    final String operationId, link;
    final AppIndexBean.CardInfo info;

    CardOperationParams(WelfareFragment fragment, String operationId, String link, AppIndexBean.CardInfo info) {
        this.fragment = fragment;
        this.operationId = operationId;
        this.link = link;
        this.info = info;

        put("path", "index");
        put("slot_id", "Operations");
        put("Operationsid", operationId);
        put("link", link);
        // orderNum goes through FormatUtils.nullToEmpty, and info itself must be non-null;
        // operationId and link go in as given.
        put("position", FormatUtils.nullToEmpty(info.orderNum));
    }
}
