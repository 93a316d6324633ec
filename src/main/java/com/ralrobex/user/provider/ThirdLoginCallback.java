/*
 * Receives the server result of a third-party login started by ThirdLoginProviderImpl and passes
 * it on to the caller's LoginCallback. On success it records the login type and saves the session
 * before notifying the caller. In both outcomes it first detaches itself from the presenter and
 * hides the loading dialog last.
 */
package com.ralrobex.user.provider;

import com.ralrobex.lib_base.widget.LoadingDialog;
import com.ralrobex.lib_common.util.AppHolder;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.user.contract.ThirdLoginContract;
import com.ralrobex.beltevio_api.LoginSession;
import com.ralrobex.beltevio_api.bean.LoginInfoBean;
import com.provider.lib_provider.user.IThirdLoginProvider;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;

class ThirdLoginCallback implements ThirdLoginContract.ThirdLoginView {

    final ThirdLoginProviderImpl owner;
    final ThirdLoginContract.ThirdLoginPresenter presenter;
    final SHARE_MEDIA share_media;
    /**
     * Held weakly so this view does not keep the caller alive. Once the reference is cleared,
     * results are only logged and the dialog is hidden.
     */
    final WeakReference<IThirdLoginProvider.LoginCallback> callbackRef;


    ThirdLoginCallback(ThirdLoginProviderImpl view, ThirdLoginContract.ThirdLoginPresenter presenter, SHARE_MEDIA share_media, WeakReference<IThirdLoginProvider.LoginCallback> callbackRef) {
        this.owner = view;
        this.presenter = presenter;
        this.share_media = share_media;
        this.callbackRef = callbackRef;
    }

    @Override
    public void onLoginSuccess(LoginInfoBean tokenInfoBean) {
        // Each login builds its own presenter and view pair, so the pair is detached as soon as a
        // result arrives.
        presenter.detachView(this);
        String loginType = share_media == SHARE_MEDIA.WEIXIN ? "1" : "2"; // 1：微信 2：其他
        // Stored under the "loginType" key through SpHelper before the session is saved. For
        // example, WEIXIN stores "1" and any other platform stores "2".
        SpHelper.putString(AppHolder.getApplication(), "loginType", loginType);
        LoginSession.saveLoginInfo(tokenInfoBean);
        IThirdLoginProvider.LoginCallback ibCallBack = callbackRef.get();
        LogUtil.debug(" ---- 第三方登录成功 listener " + ibCallBack);
        if (ibCallBack != null) {
            ibCallBack.success();
        }
        LoadingDialog.hide();
    }

    @Override
    public void onLoginError(String msg) {
        presenter.detachView(this);
        IThirdLoginProvider.LoginCallback ibCallBack = callbackRef.get();
        LogUtil.debug(" ---- 第三方登录失败 listener " + ibCallBack);
        if (ibCallBack != null) {
            // Error code 1 marks a failed server login. ThirdLoginShareListener uses 2 for
            // authorization errors and 3 for cancellation.
            ibCallBack.error(1, msg);
        }
        LoadingDialog.hide();
    }
}
