package com.ralrobex.user.login;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.user.contract.InviteContract;
import com.ralrobex.beltevio_api.bean.InviteBean;
import com.ralrobex.beltevio_api.bean.InviteHeaderBean;
import com.ralrobex.beltevio_api.net.ApiHelper;

import io.reactivex.Observable;

public class InviteImpl extends BasePresenter<InviteContract.InviteView> implements InviteContract.InvitePresenter {
    @Override
    public void invite() {
        final Observable<InviteBean> observable = ApiHelper.getRequest().invite();
        addDisposable(ApiHelper.toSubscribe(observable, netBean -> view.onInviteLoaded(netBean), e -> {
            view.onInviteError(e);
        }));
    }

    @Override
    public void inviteDo(String inviteCode) {
        final Observable<BaseBean> observable = ApiHelper.getRequest().inviteDo(ApiHelper.getText(new InviteDoBody(this, inviteCode)));
        addDisposable(ApiHelper.toSubscribe(observable, netBean -> view.onInviteSubmitted(netBean), e -> view.onSubmitError(e.getMessage())));
    }

    @Override
    public void inviteHeader() {
        final Observable<InviteHeaderBean> observable = ApiHelper.getRequest().inviteHeader();
        addDisposable(ApiHelper.toSubscribe(observable, netBean -> view.onInviteHeaderLoaded(netBean), e -> {
            view.onInviteHeaderError(e);
        }));
    }
}
