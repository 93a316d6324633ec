/*
 * MVP contract for third-party login. The presenter sends the token, union id, profile fields and
 * platform, and the view receives either the login info or an error message.
 */
package com.ralrobex.user.contract;

import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.lib_base.base.Presenter;
import com.ralrobex.beltevio_api.bean.LoginInfoBean;

public interface ThirdLoginContract {
    interface ThirdLoginPresenter extends Presenter<ThirdLoginView> {
        void thirdLogin2(String accessToken, String unionId, String nickname, String platform, String avatar, String sex);
    }

    interface ThirdLoginView extends MvpView {
        void onLoginSuccess(LoginInfoBean netBean);
        void onLoginError(String msg);
    }
}
