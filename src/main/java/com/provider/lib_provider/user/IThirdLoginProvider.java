package com.provider.lib_provider.user;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 三方登录服务
 */
public interface IThirdLoginProvider extends IProvider {

    /**
     * @param shareMediaCode 友盟 SHARE_MEDIA 名称
     */
    void login(Activity activity, String shareMediaCode, LoginCallback callback);

    /**
     * 三方登录结果回调
     */
    interface LoginCallback {

        /**
         * success carries no data; error passes an int code and a message.
         */
        void success();

        void error(int code, String message);
    }
}
