/*
 * Declares a view and presenter for the single globalFloatReceive request, with one callback for
 * the GlobalFloatReceive result and one for a failure.
 */
package com.dalsanex.module_wifi.contract;

import com.ralrobex.lib_base.base.Presenter;
import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.beltevio_api.bean.main.GlobalFloatReceive;

public interface GlobalFloatContract {

    interface GlobalFloatView extends MvpView {

        void onGlobalFloatReceived(GlobalFloatReceive bean);

        void onGlobalFloatError(Throwable t);
    }

    interface GlobalFloatPresenter extends Presenter<GlobalFloatView> {

        void globalFloatReceive();
    }
}
