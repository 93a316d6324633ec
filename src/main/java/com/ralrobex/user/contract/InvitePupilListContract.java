/*
 * MVP contract for a paged invitee list. The presenter takes the page as a string, and the view
 * must implement both the loaded-page and error callbacks.
 */
package com.ralrobex.user.contract;

import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.lib_base.base.Presenter;
import com.ralrobex.beltevio_api.bean.InvitePupilListBean;

public interface InvitePupilListContract {
    interface InvitePupilListPresenter extends Presenter<InvitePupilListView> {
        void invitePupilList(String page);
    }

    interface InvitePupilListView extends MvpView {
        void onInvitePupilListLoaded(InvitePupilListBean netBean);

        void onInvitePupilListError(Throwable throwable);
    }
}
