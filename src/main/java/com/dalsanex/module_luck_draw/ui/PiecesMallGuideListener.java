/*
 * Listener on the pieces mall guide whose method a reports the guide show event and whose method b
 * reports the dismiss event and then makes the nested scroll view scrollable again.
 */
package com.dalsanex.module_luck_draw.ui;

import com.app.hubert.guide.a.g_2;
import com.app.hubert.guide.b.b_2;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.widget.CustomNestedScrollView;

class PiecesMallGuideListener implements b_2 {

    final PiecesMallItemFragment fragment;
    /**
     * The scroll view that b sets back to scrollable; this class only turns scrolling on, never
     * off.
     */
    final CustomNestedScrollView view;

    PiecesMallGuideListener(PiecesMallItemFragment fragment, CustomNestedScrollView view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void a(g_2 controller) {
        ServiceLocator.getReportServiceProvider().report(new NewPieceGuideShowParamsMap(this));
    }

    @Override
    public void b(g_2 controller) {
        // The report goes out before scrolling is restored, so it is sent even if the scroll view
        // call fails.
        ServiceLocator.getReportServiceProvider().report(new NewPieceGuideDismissParamsMap(this));
        // 遮罩层消失，恢复父层滚动
        view.setScrollable(true);
    }
}
