package com.dalsanex.module_luck_draw.ui;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.widget.CustomNestedScrollView;

class PiecesMallGuideListener implements OnGuideChangedListener {

    final PiecesMallItemFragment fragment;
    final CustomNestedScrollView view;

    PiecesMallGuideListener(PiecesMallItemFragment fragment, CustomNestedScrollView view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onShowed(Controller controller) {
        ServiceLocator.getReportServiceProvider().report(new NewPieceGuideShowParamsMap(this));
    }

    @Override
    public void onRemoved(Controller controller) {
        ServiceLocator.getReportServiceProvider().report(new NewPieceGuideDismissParamsMap(this));
        // 遮罩层消失，恢复父层滚动
        view.setScrollable(true);
    }
}
