/*
 * Presenter that sends the sign-in request through patchSign and passes the SignResultBean or the
 * error to the view, registering the subscription with addDisposable; both callbacks skip delivery
 * when no view is attached, so a response that arrives after the view is gone is dropped.
 */
package com.dalsanex.module_luck_draw.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.beltevio_api.bean.luck_draw.SignResultBean;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.dalsanex.module_luck_draw.contract.SignContract2;

import io.reactivex.functions.Consumer;

public class SignPresenterImpl extends BasePresenter<SignContract2.SignView> implements SignContract2.SignPresenter {
    @Override
    public void patchSign() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().patchSign(), new Consumer<SignResultBean>() {
            @Override
            public void accept(SignResultBean signResultBean) throws Exception {
                if (null != view) {
                    view.showSignResult(signResultBean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (null != view) {
                    view.showSignError(throwable);
                }
            }
        }));
    }
}
