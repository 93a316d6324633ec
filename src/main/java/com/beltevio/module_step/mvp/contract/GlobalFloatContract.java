/*
 * MVP contract for the single globalFloatReceive request, answered through onGlobalFloatReceive or
 * onGlobalFloatError. The presenter is typed to View2, so views attach by implementing View2.
 */
package com.beltevio.module_step.mvp.contract;

import com.ralrobex.lib_base.base.MvpPresenter;
import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.beltevio_api.bean.main.GlobalFloatReceive;

public interface GlobalFloatContract {
    interface View extends MvpView {
        void onGlobalFloatReceive(GlobalFloatReceive globalFloatReceive);
        void onGlobalFloatError(Throwable e);
    }

    interface View2 extends MvpView {
        void onGlobalFloatReceive(GlobalFloatReceive globalFloatReceive);
        void onGlobalFloatError(Throwable e);
    }

    interface Presenter extends MvpPresenter<GlobalFloatContract.View2> {
        void globalFloatReceive();
    }
}
