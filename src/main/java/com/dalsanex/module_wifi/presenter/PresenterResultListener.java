/*
 * Forwards each boolean reported by NetworkMonitor to the CountdownPresenter's view as
 * onWifiActionResult; if that view is null, the value is dropped.
 */
package com.dalsanex.module_wifi.presenter;

import com.ralrobex.lib_common.util.NetworkMonitor;

class PresenterResultListener implements NetworkMonitor.NetworkListener {
    final CountdownPresenter presenter;

    PresenterResultListener(CountdownPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNetworkChanged(boolean result) {
        if (presenter.view != null) {
            presenter.view.onWifiActionResult(result);
        }
    }
}
