/*
 * Sends the sign request with no parameters and passes the resulting SignBean, or the error's
 * message, to the view held by BasePresenter.
 */
package com.beltevio.lib_task.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.beltevio.lib_task.contract.SignContract;

public class SignPresenterImpl extends BasePresenter<SignContract.View> implements SignContract.Presenter{


    @Override
    public void sign() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().sign(),bean -> {
            view.signSuccess(bean);
        }, e -> {
            view.signError(e.getMessage());
        }));
    }
}
