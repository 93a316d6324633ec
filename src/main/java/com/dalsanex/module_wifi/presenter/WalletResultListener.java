/*
 * Relays each boolean from NetworkMonitor to WalletPresenter's view through onWalkSwitchResult,
 * the same callback startWalkTracking uses for its immediate result; the value is dropped when
 * there is no view.
 */
package com.dalsanex.module_wifi.presenter;

import com.ralrobex.lib_common.util.NetworkMonitor;

class WalletResultListener implements NetworkMonitor.NetworkListener {
    final WalletPresenter presenter;

    WalletResultListener(WalletPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNetworkChanged(boolean result) {
        if (presenter.view != null) {
            presenter.view.onWalkSwitchResult(result);
        }
    }
}
