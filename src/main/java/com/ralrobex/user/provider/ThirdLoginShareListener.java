/*
 * Handles the share SDK's authorization result for ThirdLoginProviderImpl. A cancel or an error
 * goes straight to the caller's LoginCallback with code 3 or 2. A completed authorization shows
 * the loading dialog, turns the platform data into login arguments and hands them to the
 * presenter, whose answer then reaches ThirdLoginCallback.
 */
package com.ralrobex.user.provider;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.ralrobex.lib_base.base.BaseApplication;
import com.ralrobex.lib_base.widget.LoadingDialog;
import com.ralrobex.lib_common.R;
import com.ralrobex.lib_common.listener.AuthListenerAdapter;
import com.ralrobex.lib_common.util.AppHolder;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.user.contract.ThirdLoginContract;
import com.provider.lib_provider.user.IThirdLoginProvider;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.util.Map;

class ThirdLoginShareListener extends AuthListenerAdapter {

    final ThirdLoginProviderImpl owner;
    final ThirdLoginContract.ThirdLoginPresenter presenter;
    final WeakReference<IThirdLoginProvider.LoginCallback> callbackRef;

    ThirdLoginShareListener(ThirdLoginProviderImpl owner, ThirdLoginContract.ThirdLoginPresenter presenter, WeakReference<IThirdLoginProvider.LoginCallback> callbackRef) {
        this.owner = owner;
        this.presenter = presenter;
        this.callbackRef = callbackRef;
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        IThirdLoginProvider.LoginCallback ibCallBack = callbackRef.get();
        if (ibCallBack != null) {
            // There is no dialog to hide here, because the loading dialog is only shown once
            // authorization completes.
            ibCallBack.error(3, AppHolder.getApplication().getString(R.string.cancelled_authorization));
        }
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        super.onComplete(platform, action, data);
        Activity currentActivityInStack = BaseApplication.getInstance().getActivity();
        // The dialog needs a support fragment manager, so it is skipped when the top activity is
        // not an AppCompatActivity.
        if (currentActivityInStack instanceof AppCompatActivity) {
            LoadingDialog.show(((AppCompatActivity) currentActivityInStack).getSupportFragmentManager());
        }
        ToastUtils.showToast(AppHolder.getApplication().getString(com.ralrobex.user.R.string.authorized_success));
        // 授权成功
        LogUtil.debug("授权成功" + data);
        String uid = data.get("uid");
        // The value passed on as openid is the platform's access token, not an openid entry.
        String openid = data.get("accessToken");
        String name = data.get("name");
        String loginType = platform == SHARE_MEDIA.WEIXIN ? "1" : "2"; // 1：微信 2：其他
        String iconurl = data.get("iconurl");
        String gender = data.get("gender");
        if (TextUtils.isEmpty(gender)) {
            gender = "0"; // '性别：0：未知 1：男 2：女'
        } else {
            // Any non-empty value other than "男" becomes "2". For example, "女" maps to "2", and so
            // does an unexpected label.
            gender = "男".equals(gender) ? "1" : "2";
        }
        // The arguments go in this order: openid, uid, name, loginType, iconurl, gender. loginType
        // is "1" for WeChat and "2" for any other platform.
        presenter.thirdLogin2(openid, uid, name, loginType, iconurl, gender);
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        IThirdLoginProvider.LoginCallback ibCallBack = callbackRef.get();
        if (ibCallBack != null) {
            // t.getMessage() may be null, and string concatenation then renders it as "null".
            ibCallBack.error(2, AppHolder.getApplication().getString(R.string.failed_authorization) + t.getMessage());
        }
    }

}
