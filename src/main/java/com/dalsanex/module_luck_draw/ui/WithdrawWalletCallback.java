/*
 * Callback for a wallet withdrawal of one prize item; on success it asks the fragment's presenter
 * to exchange the item, passing the index's bind_stats, the item id and the money.
 */
package com.dalsanex.module_luck_draw.ui;

import com.ralrobex.beltevio_api.bean.luck_draw.LuckDrawIndexBean;
import com.provider.lib_provider.wallet.IWalletProvider;

class WithdrawWalletCallback implements IWalletProvider.WithdrawCallback {
    final PrizeItemClickHandler owner;
    final LuckDrawIndexBean.Item item;

    WithdrawWalletCallback(PrizeItemClickHandler owner, LuckDrawIndexBean.Item item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onResult(boolean success) {
        // A failed withdrawal does nothing.
        if (success) {
            owner.adapter.fragment.presenter
                    .exchange(owner.adapter.fragment.luckDrawIndex.bind_stats,
                            item.item_id,item.money);
        }
    }
}
