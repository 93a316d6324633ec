/*
 * Implements sign by subscribing to the sign request and passing the returned SignBean or the
 * error message to the view, which is used without a null check.
 */
package com.beltevio.module_welfare.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.beltevio.module_welfare.contract.SignContract2;

public class SignPresenterImpl extends BasePresenter<SignContract2.SignView> implements SignContract2.SignPresenter {

    @Override
    public void sign() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().sign(), data -> {
            view.signSuccess(data);
        }, e -> {
            view.signError(e.getMessage());
        }));
    }

}
