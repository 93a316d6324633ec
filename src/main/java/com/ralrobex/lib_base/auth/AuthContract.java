/*
 * Declares the MVP contract for binding a social account: the presenter's bindAccount takes the
 * source, token, profile fields and a group id, and the view receives a BaseBean, a message string
 * or an error.
 */
package com.ralrobex.lib_base.auth;

import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.lib_base.base.Presenter;
import com.ralrobex.lib_common.base.BaseBean;

public interface AuthContract {

    interface AuthView extends MvpView {
        void onSuccess(BaseBean res);

        void onMessage(String msg);

        /**
         * Empty by default, so views may leave it out; it receives the error together with a retry
         * Runnable.
         */
        default void onError(Throwable error, Runnable retry) {
        }
    }

    interface AuthPresenter extends Presenter<AuthView> {

        void bindAccount(
                String source,
                String accessToken,
                String unionId,
                String nickname,
                String avatar,
                String groupId);

        /**
         * Overload taking an extra retry Runnable, the same type that onError accepts.
         */
        void bindAccount(
                String source,
                String accessToken,
                String unionId,
                String nickname,
                String avatar,
                String groupId,
                Runnable retry);
    }
}
