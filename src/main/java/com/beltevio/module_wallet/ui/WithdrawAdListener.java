/*
 * AdListener tied to a WithdrawActivity. It overrides nothing, so every callback keeps the
 * interface's default behaviour.
 */
package com.beltevio.module_wallet.ui;

import com.provider.lib_provider.common_ad.listener.AdListener;

class WithdrawAdListener implements AdListener {
    final WithdrawActivity activity;

    WithdrawAdListener(WithdrawActivity activity) {
        this.activity = activity;
    }
}
