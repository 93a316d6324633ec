/*
 * Screen that binds a WeChat account through WeChatLoginImpl. A tap on the WeChat button needs the
 * agreement box ticked and must pass a 3-second double-click guard. It then shows the loading
 * dialog, asks the report service for a device id and starts the WeChat login. Success shows a
 * toast and closes the screen; failure only hides the dialog.
 */
package com.ralrobex.user.ui;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_base.widget.LoadingDialog;
import com.ralrobex.lib_common.route.RouteNavigator;
import com.ralrobex.lib_common.util.AppHolder;
import com.ralrobex.lib_common.util.ChannelUtils;
import com.ralrobex.lib_common.util.ClickUtils;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.user.R;
import com.ralrobex.user.contract.WeChatLoginContract;
import com.ralrobex.user.login.WeChatLoginImpl;
import com.ralrobex.beltevio_api.a.WebUrls;
import com.provider.lib_provider.report.ReportServiceProvider;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Arrays;
import java.util.List;

@Route(path = "/user/bind_wechat_activity")
public class BindWechatActivity extends BaseActivity implements WeChatLoginContract.WeChatLoginView {

    /**
     * The agreement checkbox; the WeChat login is refused until it is ticked.
     */
    private CheckBox mAgreeCheckBox;
    private WeChatLoginContract.WeChatLoginPresenter mPresenter;

    private void openAgreement(View view) {
        RouteNavigator.navigateToWebView(WebUrls.getAgreementUrl(), "", "");
    }

    private void onWechatLoginClick(View view) {
        if (!mAgreeCheckBox.isChecked()) {
            ToastUtils.showToast(getString(R.string.lib_user_agree_agreement_policy));
            return;
        }
        // Keyed on this activity's hashCode, so a second tap within 3000 ms on this screen is
        // ignored.
        if (ClickUtils.isDoubleClick(hashCode(), 3000L)) {
            return;
        }
        LoadingDialog.show(getSupportFragmentManager());
        ReportServiceProvider reportServiceProvider = (ReportServiceProvider) RouteNavigator.getRouteObject("/report/reportservice");
        if (reportServiceProvider != null) {
            // The device id arrives asynchronously and is saved under "deviceId" only when
            // non-empty. The WeChat login below starts without waiting for it.
            reportServiceProvider.requestSecurity(result -> {
                String deviceId = result.DeviceId;
                if (!TextUtils.isEmpty(deviceId)) {
                    SpHelper.putString(AppHolder.getApplication(), "deviceId", deviceId);
                }
            });
        }
        mPresenter.loginWithWeChat();
    }

    @Override
    public void onLoginSuccess() {
        // The toast reports a successful binding just before the screen closes.
        ToastUtils.showToast("绑定成功");
        finish();
    }

    @Override
    public void onLoginError(String message) {
        LoadingDialog.hide();
    }

    @Override
    public void finish() {
        // Delays the real finish by 100 ms on a Handler for the current thread, so every finish
        // call closes the screen a moment later.
        new Handler().postDelayed(() -> super.finish(), 100);
    }

    @Override
    protected String getPath() {
        return "origin";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_wechat;
    }

    @Override
    protected List initPresenter() {
        mPresenter = new WeChatLoginImpl();
        // The list is handed back to BaseActivity, while mPresenter keeps a typed reference for
        // the click handler.
        return Arrays.asList(mPresenter);
    }

    @Override
    protected void initView() {
        findViewById(R.id.cl_we_chat_login).setOnClickListener(this::onWechatLoginClick);

        findViewById(R.id.tv_tips2).setOnClickListener(this::openAgreement);

        mAgreeCheckBox = (CheckBox) findViewById(R.id.cb_tips);
        // Tapping the tips text also toggles the checkbox.
        findViewById(R.id.tv_tips1).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mAgreeCheckBox.setChecked(!mAgreeCheckBox.isChecked());
            }
        });

        // Logo channels show the logo image in place of the app name text.
        if (ChannelUtils.isLogoChannel()) {
            findViewById(R.id.iv_logo).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_app_name).setVisibility(View.GONE);
        } else {
            findViewById(R.id.iv_logo).setVisibility(View.GONE);
            findViewById(R.id.tv_app_name).setVisibility(View.VISIBLE);
        }

        // Clears any WeChat authorization kept by the share SDK when the screen is built, so the
        // next WeChat login asks for authorization again.
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);

    }
}
