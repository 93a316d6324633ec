/*
 * MVP pair for signing in: sign() sends the request, and the view receives either the returned
 * SignBean or an error message string.
 */
package com.beltevio.module_welfare.contract;

import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.lib_base.base.Presenter;
import com.ralrobex.beltevio_api.bean.SignBean;

public interface SignContract2 {

    interface SignView extends MvpView {

        void signSuccess(SignBean bean);

        void signError(String message);

    }

    interface SignPresenter extends Presenter<SignView> {

        /**
         * 用户执行签到
         */
        void sign();

    }

}
