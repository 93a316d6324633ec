/*
 * Listener that, when a is called, reloads the fragment's web view if one exists.
 */
package com.ralrobex.lib_base.base;

import com.ralrobex.lib_common.util.LogUtil;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.g.d_2;

class WebViewFragmentRefreshListener implements d_2 {
    final WebViewFragment fragment;

    WebViewFragmentRefreshListener(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void a(@android.support.annotation.NonNull j refreshLayout) {
        LogUtil.debug(" ==== 下拉刷新");
        if (fragment.webView != null) {
            fragment.webView.reload();
        }
        // c is called on refreshLayout whether or not a reload happened.
        refreshLayout.c();
    }
}
