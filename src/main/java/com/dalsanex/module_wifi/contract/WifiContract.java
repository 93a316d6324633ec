/*
 * Declares the wifi screen's view and presenter. The presenter has six requests: loading wifi
 * data, loading the bubble pool, loading bubbles, loading the wallet index, submitting an action
 * with an id, code and range, and starting a scan with a Context. The view has result and error
 * callbacks for these.
 */
package com.dalsanex.module_wifi.contract;

import android.content.Context;

import com.ralrobex.lib_base.base.Presenter;
import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.beltevio_api.bean.WalletIndexBean;
import com.ralrobex.beltevio_api.bean.wifi.GetPoolBubbleBean;
import com.ralrobex.beltevio_api.bean.wifi.GetRandomBubbleBean;
import com.ralrobex.beltevio_api.bean.wifi.LoadWifiBean;

public interface WifiContract {

    interface WifiView extends MvpView {

        void onWifiLoaded(LoadWifiBean b);

        void onWifiError(Throwable t);

        void onWifiActionResult(boolean all);

        void onWifiActionError(int id, Throwable t);

        void onPoolBubbleLoaded(GetPoolBubbleBean bean);

        void onPoolBubbleError(Throwable t);

        /**
         * Collected bubbles are reported as two ints, number and credits, not as a bean.
         */
        void onBubbleCollected(int number, int credits);

        void onWalletIndexLoaded(WalletIndexBean bean);

        /**
         * Random-bubble results carry an int which next to the bean.
         */
        void onRandomBubbleLoaded(int which, GetRandomBubbleBean bean);

        void onRandomBubbleError(Throwable t);
    }

    interface WifiPresenter extends Presenter<WifiView> {
        void loadWifi();

        void submitWifiAction(int id, String code, int range);

        void startWifiScan(Context context);

        void loadPoolBubble();

        void loadBubbles();

        void loadWalletIndex();
    }

}
