/*
 * Handles the two actions on a prize piece. Redeem reports the tap and asks the wallet provider to
 * withdraw item.money, with WithdrawWalletCallback finishing the exchange; draw reports the tap
 * and opens LuckDrawAnimationActivity for the item.
 */
package com.dalsanex.module_luck_draw.ui;

import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.ClickUtils;
import com.ralrobex.beltevio_api.bean.luck_draw.LuckDrawIndexBean;
import com.dalsanex.module_luck_draw.adapter.PiecesAdapter;

class PrizeItemClickHandler implements PiecesAdapter.PieceClickListener {
    final PiecesPagerAdapter adapter;

    PrizeItemClickHandler(PiecesPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onRedeemNow(LuckDrawIndexBean.Item item) {
        // Double taps are filtered by this handler's hash code, and each page gets its own
        // handler, so the filter works per page.
        if (ClickUtils.isDoubleClick(hashCode())) {
            return;
        }
        ServiceLocator.getReportServiceProvider().report(new LuckDrawExchangeParams(this, item));
        ServiceLocator.getWalletProvider()
                .requestWithdraw(adapter.fragment.getPath(), item.money,
                        adapter.fragment.luckDrawIndex.sceneIdPatchBonusWithdrawBeforeVideo,
                        new WithdrawWalletCallback(this, item),
                        adapter.fragment.getChildFragmentManager());
    }

    @Override
    public void onLuckDraw(LuckDrawIndexBean.Item item) {
        ServiceLocator.getReportServiceProvider().report(new LuckDrawGetParams(this, item));
        // The one-video scene id goes in as the video scene and the one-pic id as the flow scene;
        // a null context from a detached fragment makes start do nothing.
        LuckDrawAnimationActivity.start(adapter.fragment.getContext(), adapter.fragment.getPath(),
                adapter.fragment.luckDrawIndex.sceneIdPatchBonusOneVideo,
                adapter.fragment.luckDrawIndex.sceneIdPatchBonusOnePic, item.item_id);
    }
}
