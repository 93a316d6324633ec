/*
 * Report parameters for the third Operations ad slot on WalletFragment2. The link and id come from
 * entry index 2 of the wallet index bean's activeAdList, which matches the fixed position label.
 */
package com.beltevio.module_wallet.ui;

import com.ralrobex.beltevio_api.bean.WalletIndexBean;

import java.util.HashMap;

class OperationsAdParams extends HashMap<String, String> {
    final WalletFragment2 walletFragment;
    final WalletIndexBean walletIndexBean;

    OperationsAdParams(WalletFragment2 walletFragment, WalletIndexBean walletIndexBean) {
        this.walletFragment = walletFragment;
        this.walletIndexBean = walletIndexBean;
        put("path", walletFragment.getPath());
        put("slot_id", "Operations");
        // activeAdList must hold at least three entries, or get(2) throws
        // IndexOutOfBoundsException while the map is built.
        put("link", walletIndexBean.activeAdList.get(2).url);
        put("Operationsid", walletIndexBean.activeAdList.get(2).adId);
        put("position", "第三");
        put("action", "100");
    }
}
