/*
 * Pairs a single sign request with the two callbacks that receive its bean or its error message.
 */
package com.beltevio.lib_task.contract;

import com.ralrobex.lib_base.base.IPresenter;
import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.beltevio_api.bean.SignBean;

public interface SignContract {
    interface View extends MvpView {
        void signSuccess(SignBean signBean);
        void signError(String msg);
    }
    interface Presenter extends IPresenter<View> {

        void sign();
    }
}
