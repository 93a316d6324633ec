/*
 * Exposes the wallet withdraw-description dialog through IWalletProvider, registered under a
 * router path so other modules can reach it. verify and requestWithdraw both delegate to
 * showWithdrawDesc, which shows the dialog and calls back only when it is closed with
 * confirmation.
 */
package com.beltevio.module_wallet.provider;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.provider.lib_provider.wallet.IWalletProvider;
import com.beltevio.module_wallet.ui.widget.WithdrawDescDialog;

@Route(path = "/wallet/wallet_provider")
public class WalletProviderImpl implements IWalletProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public void showWithdrawDesc(String cashAmount, String cashToAmount, String currency, final ResultCallback callback, FragmentManager fragmentManager) {
        final WithdrawDescDialog dialog = WithdrawDescDialog.create(cashToAmount, currency, cashAmount);
        // A close without confirmation produces no callback at all, so callers only ever receive
        // true.
        dialog.setOnCloseListener(isConfirm -> {
            if (isConfirm) {
                callback.onResult(isConfirm);
            }
        });
        dialog.show(fragmentManager, WithdrawDescDialog.class.getCanonicalName());
    }

    @Override
    public void verify(String rurl, String money, String source, VerifyCallback callback, FragmentManager fragmentManager) {
        // Arguments are forwarded by position: rurl becomes cashAmount, money becomes cashToAmount
        // and source becomes currency, with the callback adapted by method reference.
        showWithdrawDesc(rurl, money, source, callback::onVerifyResult, fragmentManager);
    }

    @Override
    public void requestWithdraw(String rurl, String money, String sceneId, WithdrawCallback callback, FragmentManager fragmentManager) {
        showWithdrawDesc(rurl, money, sceneId, callback::onResult, fragmentManager);
    }

}
