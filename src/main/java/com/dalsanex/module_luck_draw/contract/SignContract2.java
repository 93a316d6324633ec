/*
 * Declares a single request, patchSign; its view receives either a SignResultBean through
 * showSignResult or a Throwable through showSignError.
 */
package com.dalsanex.module_luck_draw.contract;

import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.lib_base.base.Presenter;
import com.ralrobex.beltevio_api.bean.luck_draw.SignResultBean;

public interface SignContract2 {

    interface SignView extends MvpView {
        void showSignResult(SignResultBean signResultBean);

        void showSignError(Throwable e);
    }

    interface SignPresenter extends Presenter<SignView> {
        void patchSign();
    }
}
