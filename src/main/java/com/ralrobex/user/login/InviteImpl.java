/*
 * Presenter for the invite screen that issues three independent requests: invite data, invite-code
 * submission and header data. Each subscription is registered with addDisposable. Each result or
 * error goes straight to the matching view callback.
 */
package com.ralrobex.user.login;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.user.contract.InviteContract;
import com.ralrobex.beltevio_api.net.ApiHelper;

public class InviteImpl extends BasePresenter<InviteContract.InviteView> implements InviteContract.InvitePresenter {
    @Override
    public void invite() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().invite(), netBean -> view.onInviteLoaded(netBean), e -> {
            view.onInviteError(e);
        }));
    }

    @Override
    public void inviteDo(String inviteCode) {
        final InviteDoBody body = new InviteDoBody(this, inviteCode);
        // Submission failures reach the view as a message only.
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().inviteDo(ApiHelper.getText(body)), netBean -> view.onInviteSubmitted(netBean), e -> view.onSubmitError(e.getMessage())));
    }

    @Override
    public void inviteHeader() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().inviteHeader(), netBean -> view.onInviteHeaderLoaded(netBean), e -> {
            view.onInviteHeaderError(e);
        }));
    }
}
