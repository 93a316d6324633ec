/*
 * Fetches the WiFi ad position from the server without parameters and hands the response to
 * onAdPositionSuccess, or the failure to onAdPositionError, when a view is attached.
 */
package com.dalsanex.module_wifi.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.dalsanex.module_wifi.contract.AdPositionContract;

public class WifiAdPresenter extends BasePresenter<AdPositionContract.AdPositionView> implements AdPositionContract.AdPositionPresenter {

    @Override
    public void getWifiAdPosition() {
        // The subscription is registered with addDisposable, and a null view silently drops both
        // outcomes.
        addDisposable(ApiHelper.toSubscribe(ApiHelper
                        .getRequest()
                        .getWifiAdPosition(),
                getWifiAdPositionBean -> {
                    if (view != null) {
                        view.onAdPositionSuccess(getWifiAdPositionBean);
                    }
                },
                e -> {
                    if (view != null) {
                        view.onAdPositionError(e);
                    }
                }));
    }

}
