package com.ralrobex.lib_base.auth;

import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.lib_common.base.BaseBean;

/**
 * 绑定三方账号（微信/QQ）
 */
public interface ThirdBindContract {

    interface View extends MvpView {
        void onBindSuccess(BaseBean bean);

        void onBindMessage(String message);

        /**
         * The view may run retry to send the same bind request again.
         */
        void onBindError(Throwable throwable, Runnable retry);
    }

    interface Presenter extends com.ralrobex.lib_base.base.Presenter<View> {

        void bind(String accessToken, String unionId, String nickname, String platform, String avatar, String sex);

        /**
         * Same request as above, plus an action for the presenter to use.
         */
        void bind(String accessToken, String unionId, String nickname, String platform, String avatar, String sex, Runnable positiveAction);
    }
}
