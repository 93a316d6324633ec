/*
 * Presenter that requests one page of the invitee list by wrapping the page in
 * InvitePupilListBody. It forwards the result bean or the Throwable to the view.
 */
package com.ralrobex.user.login;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.user.contract.InvitePupilListContract;
import com.ralrobex.beltevio_api.net.ApiHelper;

public class InvitePupilListImpl extends BasePresenter<InvitePupilListContract.InvitePupilListView> implements InvitePupilListContract.InvitePupilListPresenter {
    @Override
    public void invitePupilList(String page) {
        final InvitePupilListBody body = new InvitePupilListBody(this, page);
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().invitePupilList(ApiHelper.getText(body)), netBean -> view.onInvitePupilListLoaded(netBean), e -> view.onInvitePupilListError(e)));
    }
}
