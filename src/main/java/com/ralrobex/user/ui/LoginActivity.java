/*
 * Login screen that signs the user in with WeChat. A tap on the WeChat button checks the agreement
 * box and a 3-second double-click guard, shows the loading dialog and stores a device id from the
 * report service when one arrives. It then requests the user's platform info from the share SDK. A
 * completed authorization becomes thirdLogin2 arguments for the ThirdLoginImpl presenter, which
 * answers through onLoginSuccess or onLoginError on this activity. On success the screen saves the
 * login type and session, then routes to gender selection or the main screen.
 */
package com.ralrobex.user.ui;

import android.os.Handler;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_base.widget.LoadingDialog;
import com.ralrobex.lib_common.listener.AuthListenerAdapter;
import com.ralrobex.lib_common.route.RouteNavigator;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.AppHolder;
import com.ralrobex.lib_common.util.ChannelUtils;
import com.ralrobex.lib_common.util.ClickUtils;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.user.R;
import com.ralrobex.user.contract.ThirdLoginContract;
import com.ralrobex.user.login.ThirdLoginImpl;
import com.ralrobex.beltevio_api.LoginSession;
import com.ralrobex.beltevio_api.a.WebUrls;
import com.ralrobex.beltevio_api.bean.LoginInfoBean;
import com.provider.lib_provider.report.ReportServiceProvider;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 登录
 */
@Route(path = "/user/login_activity")
public class LoginActivity extends BaseActivity implements ThirdLoginContract.ThirdLoginView {

    private AppCompatCheckBox mAgreeCheckBox;
    ThirdLoginContract.ThirdLoginPresenter presenter;
    /**
     * The platform of the login in progress. It is set on each tap and read back in onLoginSuccess
     * to choose the stored login type.
     */
    private SHARE_MEDIA media;

    private void openAgreement(View view) {
        RouteNavigator.navigateToWebView(WebUrls.getAgreementUrl(), "", "");
    }

    private void onWechatLoginClick(View view) {
        if (!mAgreeCheckBox.isChecked()) {
            ToastUtils.showToast(getString(R.string.lib_user_agree_agreement_policy));
            return;
        }
        // Keyed on this activity's hashCode, so a repeat tap within 3000 ms is dropped before the
        // dialog is shown again.
        if (ClickUtils.isDoubleClick(hashCode(), 3000L)) {
            return;
        }
        LoadingDialog.show(getSupportFragmentManager());
        // Set before the request so that onLoginSuccess, called later by the presenter, knows
        // which platform was used.
        media = SHARE_MEDIA.WEIXIN;
        ReportServiceProvider reportServiceProvider = (ReportServiceProvider) RouteNavigator.getRouteObject("/report/reportservice");
        if (reportServiceProvider != null) {
            // Runs asynchronously: a non-empty device id is saved under "deviceId", and the WeChat
            // request below goes ahead without waiting for it.
            reportServiceProvider.requestSecurity(result -> {
                String deviceId = result.DeviceId;
                if (!TextUtils.isEmpty(deviceId)) {
                    SpHelper.putString(AppHolder.getApplication(), "deviceId", deviceId);
                }
            });
        }
        UMShareAPI.get(this).getPlatformInfo(this, media, new AuthListenerAdapter() {

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                // Cancelling only hides the dialog and shows no message.
                LoadingDialog.hide();
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                super.onComplete(platform, action, data);
                ToastUtils.showToast(getString(R.string.authorized_success));
                // 授权成功
                LogUtil.debug("授权成功" + data);
                String uid = data.get("uid");
                // The access token is what goes in as openid.
                String openid = data.get("accessToken");
                String name = data.get("name");
                String loginType = platform == SHARE_MEDIA.WEIXIN ? "1" : "2"; // 1：微信 2：其他
                String iconurl = data.get("iconurl");
                String gender = data.get("gender");
                if (TextUtils.isEmpty(gender)) {
                    gender = "0"; // '性别：0：未知 1：男 2：女'
                } else {
                    // For example, an empty value gives "0", "男" gives "1", and any other text,
                    // such as "女", gives "2".
                    gender = "男".equals(gender) ? "1" : "2";
                }
                // The presenter's answer comes back through onLoginSuccess or onLoginError below.
                presenter.thirdLogin2(openid, uid, name, loginType, iconurl, gender);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // t.getMessage() may be null and is then shown as "null" after the failure text.
                ToastUtils.showToast(getString(R.string.failed_authorization) + t.getMessage());
                LoadingDialog.hide();
            }
        });
    }


    @Override
    public void onLoginSuccess(LoginInfoBean tokenInfoBean) {
        String loginType = media == SHARE_MEDIA.WEIXIN ? "1" : "2"; // 1：微信 2：其他
        // Stored through SpHelper under "loginType", the same key ThirdLoginCallback writes,
        // before the session is saved.
        SpHelper.putString(this, "loginType", loginType);
        LoginSession.saveLoginInfo(tokenInfoBean);
        // Navigation only starts after saveLoginInfo has run.
        navigateAfterLogin();
    }

    @Override
    public void onLoginError(String msg) {
        ToastUtils.showToast(msg);
        LoadingDialog.hide();
    }

    private void navigateAfterLogin() {
        String gender = ServiceLocator.getLoginInfoProvider().getGender();
        // Gender "0" means unknown, so the user is sent to pick one. Any other value, including
        // null, goes straight to the main screen.
        if ("0".equals(gender)) {
            // getPath() passes "origin" as the source for both routes.
            RouteNavigator.navigateToChooseGender(getPath());
            finish();
            return;
        }
        RouteNavigator.navigateToMainAsNewDevice(getPath());
        finish();
    }

    @Override
    public void finish() {
        // Delays the actual finish by 100 ms, so navigateAfterLogin starts the next screen before
        // this one closes.
        new Handler().postDelayed(() -> super.finish(), 100);
    }

    @Override
    protected String getPath() {
        return "origin";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_new;
    }

    @Override
    protected List initPresenter() {
        // Kept in the presenter field for the authorization callback and returned to BaseActivity
        // in a list.
        presenter = new ThirdLoginImpl();
        return Arrays.asList(presenter);
    }

    @Override
    protected void initView() {

        findViewById(R.id.cl_we_chat_login).setOnClickListener(this::onWechatLoginClick);

        findViewById(R.id.tv_tips2).setOnClickListener(this::openAgreement);

        mAgreeCheckBox = (AppCompatCheckBox) findViewById(R.id.cb_tips);
        findViewById(R.id.tv_tips1).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mAgreeCheckBox.setChecked(!mAgreeCheckBox.isChecked());
            }
        });

        if (ChannelUtils.isLogoChannel()) {
            findViewById(R.id.iv_logo).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_app_name).setVisibility(View.GONE);
        } else {
            findViewById(R.id.iv_logo).setVisibility(View.GONE);
            findViewById(R.id.tv_app_name).setVisibility(View.VISIBLE);
        }

        // Clears any stored WeChat authorization when the screen is built, so each login asks
        // WeChat again.
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);

    }
}
