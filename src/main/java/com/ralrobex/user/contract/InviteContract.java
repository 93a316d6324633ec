/*
 * MVP contract for the invite feature. The presenter loads invite data, submits an invite code and
 * loads header data, and each request is answered by a matching pair of view callbacks. Every view
 * callback has an empty default, so a view overrides only the ones it needs.
 */
package com.ralrobex.user.contract;

import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.lib_base.base.Presenter;
import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.beltevio_api.bean.InviteBean;
import com.ralrobex.beltevio_api.bean.InviteHeaderBean;

public interface InviteContract {
    interface InvitePresenter extends Presenter<InviteView> {
        void invite();

        void inviteDo(String inviteCode);

        void inviteHeader();
    }

    interface InviteView extends MvpView {
        default void onInviteLoaded(InviteBean netBean) {
        }

        default void onInviteSubmitted(BaseBean netBean) {
        }

        /**
         * Submission errors arrive as a message string, whereas load errors pass the whole
         * Throwable.
         */
        default void onSubmitError(String msg) {
        }

        default void onInviteHeaderLoaded(InviteHeaderBean netBean) {

        }

        default void onInviteHeaderError(Throwable e) {

        }

        default void onInviteError(Throwable e) {

        }
    }
}
