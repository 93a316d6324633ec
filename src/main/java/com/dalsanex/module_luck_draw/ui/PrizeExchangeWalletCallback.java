/*
 * Receives the wallet verification result for one prize. Only a verified result asks the prize
 * center presenter to exchange the item, using the listener's exchange id and the item's id and
 * money.
 */
package com.dalsanex.module_luck_draw.ui;

import com.ralrobex.beltevio_api.bean.luck_draw.PrizeCenterBean;
import com.provider.lib_provider.wallet.IWalletProvider;

class PrizeExchangeWalletCallback implements IWalletProvider.VerifyCallback {

    final PrizeCenterItemClickListener listener;
    final PrizeCenterBean.Item item;

    PrizeExchangeWalletCallback(PrizeCenterItemClickListener listener, PrizeCenterBean.Item item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onVerifyResult(boolean isVerified) {
        // A failed verification ends here, and no exchange request is sent.
        if (isVerified) {
            listener.activity.presenter.exchangePrize(listener.exchangeId, item.id, item.money);
        }
    }
}
