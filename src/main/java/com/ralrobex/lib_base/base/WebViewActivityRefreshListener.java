/*
 * Listener that, when a is called, reloads the activity's web view if one exists.
 */
package com.ralrobex.lib_base.base;

import com.ralrobex.lib_common.util.LogUtil;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.g.d_2;

class WebViewActivityRefreshListener implements d_2 {
    final WebViewActivity activity;

    WebViewActivityRefreshListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override public void a(@android.support.annotation.NonNull j refreshLayout) {
        LogUtil.debug(" ==== 下拉刷新");
        if (activity.webView != null) {
            activity.webView.reload();
        }
        // c is called on refreshLayout whether or not a reload happened.
        refreshLayout.c();
    }
}
