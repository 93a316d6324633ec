/*
 * MVP contract for loading the invite introduction. The view must handle both the loaded bean and
 * the failure.
 */
package com.ralrobex.user.contract;

import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.lib_base.base.Presenter;
import com.ralrobex.beltevio_api.bean.InviteIntroduceBean;

public interface InviteIntroduceContract {
    interface InviteIntroducePresenter extends Presenter<InviteIntroduceView> {
        void inviteIntroduce();
    }

    interface InviteIntroduceView extends MvpView {
        void onInviteIntroduceLoaded(InviteIntroduceBean netBean);

        void onInviteIntroduceError(Throwable e);
    }
}
