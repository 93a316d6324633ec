/*
 * Declares the view and presenter for loading the wifi ad position: getWifiAdPosition takes no
 * arguments, and the view has one callback for the bean and one for a failure.
 */
package com.dalsanex.module_wifi.contract;

import com.ralrobex.lib_base.base.Presenter;
import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.beltevio_api.bean.wifi.GetWifiAdPositionBean;

public class AdPositionContract {

    public interface AdPositionView extends MvpView {

        void onAdPositionSuccess(GetWifiAdPositionBean bean);

        void onAdPositionError(Throwable t);
    }

    public interface AdPositionPresenter extends Presenter<AdPositionView> {

        void getWifiAdPosition();
    }
}
