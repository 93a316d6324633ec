/*
 * Presenter that fetches the invite introduction and passes either the bean or the Throwable to
 * the view. Its subscription is registered with addDisposable.
 */
package com.ralrobex.user.login;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.user.contract.InviteIntroduceContract;
import com.ralrobex.beltevio_api.net.ApiHelper;

public class InviteIntroduceImpl extends BasePresenter<InviteIntroduceContract.InviteIntroduceView> implements InviteIntroduceContract.InviteIntroducePresenter {
    @Override
    public void inviteIntroduce() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().inviteIntroduce(), netBean -> view.onInviteIntroduceLoaded(netBean), e -> {
            view.onInviteIntroduceError(e);
        }));
    }
}
