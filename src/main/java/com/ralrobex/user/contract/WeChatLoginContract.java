/*
 * MVP contract for starting WeChat authorization, which reports back to the view only success or
 * an error message.
 */
package com.ralrobex.user.contract;

import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.lib_base.base.Presenter;

public interface WeChatLoginContract {
    interface WeChatLoginPresenter extends Presenter<WeChatLoginView> {
        void loginWithWeChat();
    }

    interface WeChatLoginView extends MvpView {
        void onLoginSuccess();
        void onLoginError(String msg);
    }
}
