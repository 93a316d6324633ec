/*
 * Page tracking payload for the function guide with action 100. The path comes from the dialog,
 * and the title, ad id and link come from the guide, all read once when built.
 */
package com.ralrobex.module_main.ui.widget;

import com.ralrobex.beltevio_api.bean.CommonLoadBean;

import java.util.HashMap;

/**
 * 埋点数据 - 页面信息 (action 100)
 */
class FunctionGuidePageStatsAction100 extends HashMap<String, String> {

    final FunctionGuideDialog dialog;
    final CommonLoadBean.NoviceGuide guide;

    FunctionGuidePageStatsAction100(FunctionGuideDialog dialog, CommonLoadBean.NoviceGuide guide) {
        this.dialog = dialog;
        this.guide = guide;
        put("path", dialog.getPath());
        put("slot_id", "page");
        put("title_value", guide.title);
        put("Operationsid", guide.adId);
        put("link", guide.url);
        // The action entry is the only addition to the base page payload; the Action300 variant
        // differs only in this value.
        put("action", "100");
    }
}
