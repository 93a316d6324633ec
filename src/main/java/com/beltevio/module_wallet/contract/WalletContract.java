/*
 * Pairs a wallet view with its presenter. Both load methods report to the same two view callbacks,
 * and thirdBind starts binding a third-party account.
 */
package com.beltevio.module_wallet.contract;

import com.ralrobex.lib_base.base.MvpPresenter;
import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.beltevio_api.bean.WalletIndexBean;

public interface WalletContract {

    interface Presenter extends MvpPresenter<View2> {
        void loadWalletIndex();
        void loadWalletIndex1();
        void thirdBind(String platform);
    }

    interface View2 extends MvpView {
        void onWalletIndex(WalletIndexBean response);

        void onWalletIndexError(String errMsg);
    }
}
