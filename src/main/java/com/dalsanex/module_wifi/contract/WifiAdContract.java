/*
 * Declares the wifi ad view and presenter: requestAdReward takes a long code and getWifiAdPosition
 * takes nothing. The view has callbacks for an id and code result, for progress, for errors and
 * for the loaded ad position.
 */
package com.dalsanex.module_wifi.contract;

import com.ralrobex.lib_base.base.Presenter;
import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.beltevio_api.bean.wifi.GetWifiAdPositionBean;

public class WifiAdContract {

    public interface WifiAdView extends MvpView {

        void onWifiAdResult(String id, String code);

        void onWifiAdProgress(boolean result, float error);

        void onWifiAdError(Throwable t);

        void onWifiAdPositionLoaded(GetWifiAdPositionBean bean);
    }

    public interface WifiAdPresenter extends Presenter<WifiAdView> {

        void requestAdReward(long code);

        void getWifiAdPosition();
    }
}
