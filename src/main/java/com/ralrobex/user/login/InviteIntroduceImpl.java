package com.ralrobex.user.login;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.user.contract.InviteIntroduceContract;
import com.ralrobex.beltevio_api.bean.InviteIntroduceBean;
import com.ralrobex.beltevio_api.net.ApiHelper;

import io.reactivex.Observable;

public class InviteIntroduceImpl extends BasePresenter<InviteIntroduceContract.InviteIntroduceView> implements InviteIntroduceContract.InviteIntroducePresenter {
    @Override
    public void inviteIntroduce() {
        final Observable<InviteIntroduceBean> observable = ApiHelper.getRequest().inviteIntroduce();
        addDisposable(ApiHelper.toSubscribe(observable, netBean -> view.onInviteIntroduceLoaded(netBean), e -> {
            view.onInviteIntroduceError(e);
        }));
    }
}
