/*
 * Handles a tap on a prize center item: it reports an exchange event, then asks the wallet
 * provider to verify the item's money for the activity's path and source. The exchange itself runs
 * in the callback.
 */
package com.dalsanex.module_luck_draw.ui;

import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.beltevio_api.bean.luck_draw.PrizeCenterBean;
import com.dalsanex.module_luck_draw.adapter.PrizeAdapter;

class PrizeCenterItemClickListener implements PrizeAdapter.OnPrizeClickListener {

    final PrizeCenterActivity activity;
    final String source;
    /**
     * Not used here; the callback reads it and passes it to the presenter's exchangePrize call.
     */
    final String exchangeId;

    PrizeCenterItemClickListener(PrizeCenterActivity activity, String source, String exchangeId) {
        this.activity = activity;
        this.source = source;
        this.exchangeId = exchangeId;
    }

    @Override
    public void onPrizeClick(PrizeCenterBean.Item item) {
        ServiceLocator.getReportServiceProvider().report(new PrizeExchangeParamsMap(this));
        // A new callback is made for each tap, so each verification is tied to the item that was
        // tapped.
        ServiceLocator.getWalletProvider().verify(activity.getPath(), item.money, source, new PrizeExchangeWalletCallback(this, item), activity.getSupportFragmentManager());
    }
}
