/*
 * MVP contract with two requests, each answered by its own success and error callback.
 * globalFloatConf yields a GlobalFlatConf; globalFloatReceive yields a GlobalFloatReceive.
 */
package com.beltevio.module_step.mvp.contract;

import com.ralrobex.lib_base.base.MvpPresenter;
import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.beltevio_api.bean.main.GlobalFlatConf;
import com.ralrobex.beltevio_api.bean.main.GlobalFloatReceive;

public interface GlobalFloatConfContract {
    interface View extends MvpView {
        void onGlobalFloatConf(GlobalFlatConf globalFlatConf);
        void onGlobalFloatReceive(GlobalFloatReceive globalFloatReceive);
        void onGlobalFloatConfError(Throwable e);
        void onGlobalFloatReceiveError(Throwable e);
    }

    /**
     * Unlike most contracts here, bound to View, which has no View2 twin.
     */
    interface Presenter extends MvpPresenter<GlobalFloatConfContract.View> {
        void globalFloatConf();
        void globalFloatReceive();
    }
}
