/*
 * Declares a view and presenter that cover two requests, globalFloatConf and globalFloatReceive.
 * Each has its own success callback on the view, taking a GlobalFlatConf or a GlobalFloatReceive,
 * and its own error callback.
 */
package com.dalsanex.module_wifi.contract;

import com.ralrobex.lib_base.base.Presenter;
import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.beltevio_api.bean.main.GlobalFlatConf;
import com.ralrobex.beltevio_api.bean.main.GlobalFloatReceive;

public interface GlobalFloatConfContract {

    interface GlobalFloatConfView extends MvpView {

        void onGlobalFloatConfLoaded(GlobalFlatConf bean);

        void onGlobalFloatConfError(Throwable t);

        void onGlobalFloatReceived(GlobalFloatReceive bean);

        void onGlobalFloatReceiveError(Throwable t);
    }

    interface GlobalFloatConfPresenter extends Presenter<GlobalFloatConfView> {

        void globalFloatConf();

        void globalFloatReceive();
    }
}
