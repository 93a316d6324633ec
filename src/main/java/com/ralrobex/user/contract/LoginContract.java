/*
 * MVP contract for login, either through login2 with two strings or through loginWithCode with
 * mobile, action, code and force. Both paths report to the same success and error-message
 * callbacks.
 */
package com.ralrobex.user.contract;

import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.lib_base.base.Presenter;
import com.ralrobex.beltevio_api.bean.LoginInfoBean;

public interface LoginContract {
    interface LoginPresenter extends Presenter<LoginView> {
        void login2(String u, String p);

        void loginWithCode(String mobile, String action, String vcode, String force);
    }

    interface LoginView extends MvpView {
        void onLoginSuccess(LoginInfoBean loginInfoBean);
        void onLoginError(String msg);
    }
}
