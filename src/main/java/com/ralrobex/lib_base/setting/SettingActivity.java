/*
 * Settings screen that shows the cache size, a version text and the UID. It handles agreement,
 * privacy, feedback, cache clearing, update checks, the server environment choice and sign out.
 * Most taps first send a report map, built by one of the small report classes, to the report
 * service. SettingPresenterImpl fetches the newest version and calls onNewVersion.
 * ThirdLoginPresenter binds a third-party account after ShareAuthListener receives the
 * authorization data, then calls onBindSuccess or onBindError. The sign-out button reads as
 * switch-account for visitors and is relabelled after a bind or a login result.
 */
package com.ralrobex.lib_base.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.ralrobex.lib_base.R;
import com.ralrobex.lib_base.auth.ThirdBindContract;
import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_base.thirdlogin.ThirdLoginPresenter;
import com.ralrobex.lib_base.widget.ConfirmDialog;
import com.ralrobex.lib_base.widget.LoadingDialog;
import com.ralrobex.lib_base.widget.SelectDialog;
import com.ralrobex.lib_base.widget.UpdateDialog;
import com.ralrobex.lib_common.AppGlobals;
import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.lib_common.route.RouteNavigator;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.CacheUtils;
import com.ralrobex.lib_common.util.MainThreadPoster;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.beltevio_api.a.WebUrls;
import com.ralrobex.beltevio_api.bean.NewAppVersionBean;
import com.ralrobex.beltevio_api.net.NetWorkManager;
import com.provider.lib_provider.report.ReportServiceProvider;
import com.provider.lib_provider.tbk.ITbkProvider;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Arrays;
import java.util.List;

/**
 * page code: setting
 */
@Route(path = "/base/setting_activity")
public class SettingActivity extends BaseActivity implements SettingContract.SettingView, SelectDialog.ItemClickListener, ThirdBindContract.View {

    /**
     * Request code that onActivityResult checks before it relabels the sign-out button.
     */
    private static final int REQUEST_CODE_LOGIN = 100;

    /**
     * Looked up once when the activity is constructed, then shared by the click handlers.
     */
    private ReportServiceProvider reportService = ServiceLocator.getReportServiceProvider();


    @Override
    protected String getPath() {
        return "setting";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected List initPresenter() {
        // The presenters are also stored in fields, because click handlers and ShareAuthListener
        // call them directly. The returned list goes back to BaseActivity.
        versionPresenter = new SettingPresenterImpl();
        secondaryPresenter = new ThirdLoginPresenter();
        return Arrays.asList(versionPresenter, secondaryPresenter);
    }


    private TextView cacheText;
    private TextView logoutButton;

    @Override
    protected void initView() {
        tvTitle.setText(getString(R.string.setting));

        cacheText = findViewById(R.id.tv_cache);
        TextView appVersionText = findViewById(R.id.tv_version);
        appVersionText.setText(AppGlobals.sSource);

        findViewById(R.id.fl_agreement).setOnClickListener(this::onAgreementClick);
        findViewById(R.id.fl_privacy_policy).setOnClickListener(this::onPrivacyClick);
        findViewById(R.id.fl_feedback).setOnClickListener(this::onFeedbackClick);
        logoutButton = findViewById(R.id.tv_logout);
        logoutButton.setOnClickListener(this::onLogoutClick);
        findViewById(R.id.fl_cache).setOnClickListener(this::onCacheClick);
        findViewById(R.id.fl_update).setOnClickListener(this::onUpdateClick);
        findViewById(R.id.fl_debug).setOnClickListener(this::onDebugClick);

        // The cache size is measured once, when the page opens. Clearing does not measure it
        // again; it just sets the text to "0 KB".
        String size = CacheUtils.getFormattedSize(getCacheDir());
        cacheText.setText(size);

        // Visitors see switch-account and signed-in users see sign-out; the same choice is made
        // again in onBindSuccess and onActivityResult.
        logoutButton.setText(getString(ServiceLocator.getLoginInfoProvider().isVisitor() ? R.string.switch_account : R.string.sign_out));

        TextView tokenText = findViewById(R.id.tv_device_token);
        tokenText.setText("UID：" + ServiceLocator.getUserInfoProvider().getUid());
        tokenText.setVisibility(View.VISIBLE);

    }


    private void onAgreementClick(View view) {
        reportService.report(new ProtocolReport(this));
        RouteNavigator.navigateToWebView(WebUrls.getAgreementUrl(), "", "");
    }

    private void onPrivacyClick(View view) {
        RouteNavigator.navigateToWebView(WebUrls.getPrivacyPolicyUrl(), "", "");
    }

    private void onFeedbackClick(View view) {
        RouteNavigator.navigateToFeedback(getPath());
    }

    private void onLogoutClick(View view) {
        // A visitor gets a dialog. Confirming reports the login choice and starts WEIXIN
        // authorization to bind the account. Cancelling reports the switch choice and logs out. A
        // signed-in user is reported and logged out at once.
        if (ServiceLocator.getLoginInfoProvider().isVisitor()) {
            reportService.report(new AccountChangeReport(this));
            ConfirmDialog.create(this)
                    .setDialogTitle(getString(R.string.tips))
                    .setContent(getString(R.string.switch_account_tips))
                    .setConfirmClickListener(v1 -> {
                        reportService.report(new LoginSwitchReport(this));
                        authorizeWeChat();
                    })
                    .setCancelClickListener(v -> {
                        reportService.report(new SwitchAccountReport(this));
                        logout();
                    })
                    .setConfirmButtonText(getString(R.string.login_in_immediateyly))
                    .setCancelButtonText(getString(R.string.switch_account))
                    .showClose()
                    .show();
        } else {
            reportService.report(new LogoutReport(this));
            logout();
        }
    }

    private void onCacheClick(View view) {
        reportService.report(new ClearCacheReport(this));
        // The label changes at once, without waiting for clearing to finish. Glide's memory cache
        // is cleared here. The disk cache and the app cache are cleared in the task given to
        // MainThreadPoster.execute.
        cacheText.setText("0 KB");
        Glide.get((Context) this).clearMemory();
        MainThreadPoster.execute(() -> {
            Glide.get(getApplicationContext()).clearDiskCache();
            CacheUtils.clearAppCache(this);
        });

    }

    private void onUpdateClick(View view) {
        // The version result arrives later, through onNewVersion or showMessage.
        versionPresenter.newAppVersion();
        reportService.report(new UpdateCheckReport(this));
    }

    private void onDebugClick(View view) {
        // The list order matters: selectDialogItemClick maps index 1 to sDev, index 2 to
        // sPreRelease, and any other index to sProduct.
        SelectDialog.create(Arrays.asList("正式环境", "测试环境", "预发布环境"), this)
                .show(getSupportFragmentManager(), SelectDialog.class.getSimpleName());
    }

    private SettingContract.SettingPresenter versionPresenter;
    /**
     * Package-visible so that ShareAuthListener can call bind on it.
     */
    ThirdBindContract.Presenter secondaryPresenter;


    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }


    @Override
    public void selectDialogItemClick(int position, String clickBtnName) {
        switch (position) {
            case 1:
                AppGlobals.Stage.sStage4 = AppGlobals.Stage.sDev;
                break;
            case 2:
                AppGlobals.Stage.sStage4 = AppGlobals.Stage.sPreRelease;
                break;
            default:
                AppGlobals.Stage.sStage4 = AppGlobals.Stage.sProduct;
                break;
        }
        // After the stage changes, the base URL is refreshed and the login info cleared, so no
        // login from the previous environment carries over. The app then restarts at the splash
        // screen with the task cleared.
        NetWorkManager.refreshBaseUrl();
        ServiceLocator.getLoginInfoProvider().clearLoginInfo();
        RouteNavigator.navigateToSplashClearTask(getPath());
    }

    public static void start(Context context, String rurl) {
        if (context == null) return;
        Intent intent = new Intent(context, SettingActivity.class);
        intent.putExtra("rurl", rurl);
        context.startActivity(intent);
    }

    /**
     * Login info is cleared before the login page opens. The TBK provider is then told of the
     * logout; this step is skipped when ServiceLocator returns null.
     */
    private void logout() {
        ServiceLocator.getLoginInfoProvider().clearLoginInfo();
        RouteNavigator.navigateToLogin(getPath(), false, true);

        ITbkProvider tbkProvider = ServiceLocator.getTbkProvider();
        if(tbkProvider!=null){
            tbkProvider.onLogout();
        }
    }

    @Override
    public void onNewVersion(NewAppVersionBean newAppVersion) {
        // The update is offered only for a strictly higher versionCode. For example, server 12
        // against local 12 shows the latest-version toast. Confirming opens UpdateDialog with the
        // download address; cancelling just closes the dialog.
        if (newAppVersion.versionCode > AppGlobals.sVersionCode) {
            ConfirmDialog.create(this)
                    .setDialogTitle(getString(R.string.tips))
                    .setContent(newAppVersion.alert)
                    .setContentGravity(Gravity.START)
                    .setConfirmClickListener(v -> UpdateDialog.create(newAppVersion.download).show(getSupportFragmentManager(), UpdateDialog.class.toString()))
                    .setCancelClickListener(view -> {
                    })
                    .show();
        } else {
            ToastUtils.showToast(getString(R.string.current_latest_version));
        }
    }


    @Override
    public void onBindSuccess(BaseBean baseBean) {
        // Stores login type "1" and relabels the button from the current login state. It then
        // hides the loading dialog that authorizeWeChat opened.
        SpHelper.putString(this, "loginType", "1");
        logoutButton.setText(getString(ServiceLocator.getLoginInfoProvider().isVisitor() ? R.string.switch_account : R.string.sign_out));
        LoadingDialog.hide();
    }

    private void authorizeWeChat() {
        // The loading dialog stays open until ShareAuthListener or the bind callbacks hide it.
        LoadingDialog.show(getSupportFragmentManager());
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new ShareAuthListener(this));
    }


    @Override
    public void onBindMessage(String message) {
    }

    @Override
    public void onBindError(Throwable throwable, Runnable retry) {
        // The retry callback is not used; only the error message is shown and the loading dialog
        // closed.
        ToastUtils.showToast(throwable.getMessage());
        LoadingDialog.hide();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The label is refreshed only when both the result code and the request code match.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_LOGIN) {
            logoutButton.setText(getString(ServiceLocator.getLoginInfoProvider().isVisitor() ? R.string.switch_account : R.string.sign_out));
        }
    }
}
