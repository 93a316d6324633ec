/*
 * Routed service that starts a third-party login for another module. It maps the platform code to
 * SHARE_MEDIA and wires a fresh ThirdLoginImpl presenter to a ThirdLoginCallback view. It then
 * asks the share SDK for the user's platform info, with a ThirdLoginShareListener feeding the
 * result to that presenter.
 */
package com.ralrobex.user.provider;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.user.contract.ThirdLoginContract;
import com.ralrobex.user.login.ThirdLoginImpl;
import com.provider.lib_provider.user.IThirdLoginProvider;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;

@Route(path = "/user/third_login_service")
public class ThirdLoginProviderImpl implements IThirdLoginProvider {

    @Override
    public void login(Activity activity, String shareMediaCode, IThirdLoginProvider.LoginCallback ibCallBack) {
        // The code must match a SHARE_MEDIA constant name exactly, such as "WEIXIN"; otherwise
        // Enum.valueOf throws IllegalArgumentException.
        SHARE_MEDIA share_media = SHARE_MEDIA.valueOf(shareMediaCode);
        WeakReference<IThirdLoginProvider.LoginCallback> callbackRef = new WeakReference<>(ibCallBack);
        ThirdLoginImpl presenter = new ThirdLoginImpl();
        ThirdLoginContract.ThirdLoginView view = new ThirdLoginCallback(this, presenter, share_media, callbackRef);
        // Attached before getPlatformInfo so the view is already in place when the listener calls
        // thirdLogin2.
        presenter.attachView(view);
        UMShareAPI.get(activity).getPlatformInfo(activity,
                share_media,
                new ThirdLoginShareListener(this, presenter, callbackRef));
    }

    @Override
    public void init(Context context) {

    }


}
