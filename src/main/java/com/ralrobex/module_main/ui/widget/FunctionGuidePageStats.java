/*
 * Page tracking payload for the function guide. The path comes from the dialog, and the title, ad
 * id and link come from the guide. All values are copied once, at construction, and a null guide
 * throws there.
 */
package com.ralrobex.module_main.ui.widget;

import com.ralrobex.beltevio_api.bean.CommonLoadBean;

import java.util.HashMap;

/**
 * 埋点数据 - 页面基础信息
 */
class FunctionGuidePageStats extends HashMap<String, String> {

    final FunctionGuideDialog dialog;
    final CommonLoadBean.NoviceGuide guide;

    FunctionGuidePageStats(FunctionGuideDialog dialog, CommonLoadBean.NoviceGuide guide) {
        this.dialog = dialog;
        this.guide = guide;
        put("path", dialog.getPath());
        put("slot_id", "page");
        put("title_value", guide.title);
        put("Operationsid", guide.adId);
        put("link", guide.url);
    }
}
