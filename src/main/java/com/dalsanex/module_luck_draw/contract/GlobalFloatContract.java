/*
 * A narrower view and presenter pair holding only the globalFloatReceive request, whose result or
 * error GlobalFloatPresenterImpl passes to showGlobalFloatReceive or showError.
 */
package com.dalsanex.module_luck_draw.contract;

import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.lib_base.base.Presenter;
import com.ralrobex.beltevio_api.bean.main.GlobalFloatReceive;

public interface GlobalFloatContract {

    interface GlobalFloatView extends MvpView {
        void showGlobalFloatReceive(GlobalFloatReceive globalFloatReceive);

        void showError(Throwable e);
    }

    interface GlobalFloatPresenter extends Presenter<GlobalFloatContract.GlobalFloatView> {
        void globalFloatReceive();
    }
}
