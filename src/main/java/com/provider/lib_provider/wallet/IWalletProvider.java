package com.provider.lib_provider.wallet;

import android.support.v4.app.FragmentManager;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 钱包服务
 */
public interface IWalletProvider extends IProvider {

    /**
     * Amounts and currency are passed as strings, and the outcome arrives through the callback,
     * not a return value.
     */
    void showWithdrawDesc(String cashAmount, String cashToAmount, String currency,
                          ResultCallback callback, FragmentManager fragmentManager);

    void verify(String rurl, String money, String source,
                VerifyCallback callback, FragmentManager fragmentManager);

    void requestWithdraw(String rurl, String money, String sceneId,
                         WithdrawCallback callback, FragmentManager fragmentManager);

    interface ResultCallback {
        void onResult(boolean confirmed);
    }

    interface VerifyCallback {
        void onVerifyResult(boolean isVerified);
    }

    interface WithdrawCallback {
        void onResult(boolean success);
    }
}
