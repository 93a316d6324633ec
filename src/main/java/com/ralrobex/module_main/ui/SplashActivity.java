package com.ralrobex.module_main.ui;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_base.base.BaseApplication;
import com.ralrobex.lib_base.widget.ConfirmDialog;
import com.ralrobex.lib_base.widget.UpdateDialog;
import com.ralrobex.lib_common.AppFlags;
import com.ralrobex.lib_common.AppStatus;
import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.lib_common.config.PrefKeys;
import com.ralrobex.lib_common.data.AppSourceTracker;
import com.ralrobex.lib_common.route.RouteNavigator;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.ChannelUtils;
import com.ralrobex.lib_common.util.EasyPermission;
import com.ralrobex.lib_common.util.MainThreadPoster;
import com.ralrobex.lib_common.util.ServerTimeManager;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.lib_um.UmengInit;
import com.ralrobex.module_main.R;
import com.ralrobex.module_main.mvp.contract.AppInitContract;
import com.ralrobex.module_main.mvp.contract.UpdateContract;
import com.ralrobex.module_main.mvp.presenter.AppInitPresenter;
import com.ralrobex.module_main.mvp.presenter.UpdatePresenter;
import com.ralrobex.module_main.ui.widget.AgreementPrivacyDialog;
import com.ralrobex.beltevio_api.AppState;
import com.ralrobex.beltevio_api.LoginSession;
import com.ralrobex.beltevio_api.bean.AppInitBean;
import com.ralrobex.beltevio_api.bean.UpdateBean;
import com.provider.lib_provider.report.ReportServiceProvider;
import com.provider.lib_provider.stat.StatProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

/**
 * 开屏页（启动页）
 * <p>
 * 隐私协议 → 权限 → 更新配置（/update）→ 地域审核 → 开屏广告（{@link SplashAdLoader}）+ 进度条 → 首页
 */
@Route(path = "/main/splash_activity")
public class SplashActivity extends BaseActivity implements AppInitContract.View, UpdateContract.View,
        AgreementPrivacyDialog.AgreementPrivacyListener, EasyPermission.PermissionCallbacks {

    private static final int REQUEST_CODE_PERMISSIONS = 101;

    private CardView progressCard;
    LinearLayout adContainer;
    TextView skipView;
    View skipViewIgnored;
    ProgressBar progressBar;
    TextView loadingText;

    ValueAnimator progressAnimator;
    final Handler handler = new Handler(Looper.getMainLooper());
    long startTime;

    UpdateBean config;
    boolean fullScreenAd;
    boolean useAlternateScene;

    private boolean onlyShow;
    private boolean loadingStarted = false;
    private boolean mainOpened = false;
    // 审核模式下不在开屏申请权限，交给首页申请
    private String[] mainPerms;

    private AppInitContract.Presenter appInitPresenter;
    private UpdateContract.Presenter updatePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.module_main_activity_splash;
    }

    @Override
    protected List initPresenter() {
        appInitPresenter = new AppInitPresenter();
        updatePresenter = new UpdatePresenter();
        return Arrays.asList(appInitPresenter, updatePresenter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppStatus.getInstance().setStatus(AppStatus.STATUS_FOREGROUND);
        AppState.isAgreed = true;
        AppState.splashLaunched = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        adContainer = findViewById(R.id.ll_container);
        progressCard = findViewById(R.id.cv_progress);
        progressBar = findViewById(R.id.pb_splash_progress);
        loadingText = findViewById(R.id.tv_splash_progress);
        skipView = findViewById(R.id.tv_skip);
        skipViewIgnored = findViewById(R.id.v_skip_ignored);

        startTime = System.currentTimeMillis();
        onlyShow = getIntent().getBooleanExtra("onlyShow", false);
        appInitPresenter.appInit();
    }

    @Override
    protected String getPath() {
        return "splash";
    }

    @Override
    protected boolean isSupportRxBus() {
        return true;
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        AppState.isAgreed = false;
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    // ---------------- 隐私协议 ----------------

    @Override
    public void showAppInit(AppInitBean bean) {
        if (isAuthorized() || (bean != null && !"1".equals(bean.show_privacy))) {
            onAuthorized();
            return;
        }
        String tag = AgreementPrivacyDialog.class.getCanonicalName();
        if (getSupportFragmentManager().findFragmentByTag(tag) == null) {
            AgreementPrivacyDialog.create(getPath()).show(getSupportFragmentManager(), tag);
        }
    }

    @Override
    public void showAppInitError(Throwable e) {
        showAppInit(null);
    }

    @Override
    public void onAgree() {
        SpHelper.put(this, PrefKeys.spAuthorizedPrivacy, "1");
        report(new SplashAuthorizeEvent(this));
        // 同意后才初始化的 SDK（BaseApplication 启动时未同意则跳过）
        UmengInit.init(getApplication());
        if (!AppFlags.isReviewGlobal()) {
            StatProvider statProvider = ServiceLocator.getStatProvider();
            if (statProvider != null) {
                statProvider.init();
            }
        }
        onAuthorized();
    }

    private boolean isAuthorized() {
        return "1".equals(SpHelper.get(this, PrefKeys.spAuthorizedPrivacy, ""));
    }

    private void onAuthorized() {
        report(new SplashStartEvent(this, AppSourceTracker.getInstance().get(PrefKeys.spSourceGrowType)));
        requestSplashPermissions();
    }

    // ---------------- 权限 ----------------

    private void requestSplashPermissions() {
        List<String> perms = new ArrayList<>();
        perms.add(Manifest.permission.READ_PHONE_STATE);
        perms.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (ChannelUtils.isWifiOrFlowChannel()) {
            perms.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        List<String> missing = new ArrayList<>();
        for (String perm : perms) {
            if (!EasyPermission.hasPermission(this, perm)) {
                missing.add(perm);
            }
        }
        if (AppFlags.isReviewGlobal()) {
            mainPerms = missing.toArray(new String[0]);
            onPermissionsAnswered();
            return;
        }
        List<String> request = new ArrayList<>();
        for (String perm : missing) {
            if (!"1".equals(SpHelper.get(this, deniedKey(perm), ""))) {
                request.add(perm);
            }
        }
        if (request.isEmpty()) {
            onPermissionsAnswered();
            return;
        }
        EasyPermission.requestPermissions(this, REQUEST_CODE_PERMISSIONS, request.toArray(new String[0]));
    }

    private static String deniedKey(String perm) {
        if (Manifest.permission.READ_PHONE_STATE.equals(perm)) {
            return PrefKeys.spPermissionsDeniedImei;
        } else if (Manifest.permission.ACCESS_FINE_LOCATION.equals(perm)) {
            return PrefKeys.spPermissionsDeniedGps;
        }
        return PrefKeys.spPermissionsDeniedStorage;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            onPermissionsAnswered();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode != REQUEST_CODE_PERMISSIONS) {
            return;
        }
        for (String perm : perms) {
            if (Manifest.permission.READ_PHONE_STATE.equals(perm)) {
                report(new SplashImeiOkEvent(this));
            } else if (Manifest.permission.ACCESS_FINE_LOCATION.equals(perm)) {
                report(new SplashGpsOkEvent(this));
            } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(perm)) {
                report(new SplashRamOkEvent(this));
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (requestCode != REQUEST_CODE_PERMISSIONS) {
            return;
        }
        for (String perm : perms) {
            if (Manifest.permission.READ_PHONE_STATE.equals(perm)) {
                report(new SplashImeiRefuseEvent(this));
            } else if (Manifest.permission.ACCESS_FINE_LOCATION.equals(perm)) {
                report(new SplashGpsRefuseEvent(this));
            } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(perm)) {
                report(new SplashRamRefuseEvent(this));
            } else {
                continue;
            }
            SpHelper.put(this, deniedKey(perm), "1");
        }
    }

    private void onPermissionsAnswered() {
        reportAppList();
        updatePresenter.checkUpdate();
    }

    // 已安装应用列表、应用使用情况访问权限（已授权时附最近一天用过的应用）
    private void reportAppList() {
        Context context = getApplicationContext();
        MainThreadPoster.runInBackground(() -> {
            JSONArray appList = new JSONArray();
            try {
                PackageManager packageManager = context.getPackageManager();
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                Set<String> packages = new LinkedHashSet<>();
                for (ResolveInfo info : packageManager.queryIntentActivities(intent, 0)) {
                    if ((info.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                        packages.add(info.activityInfo.packageName);
                    }
                }
                for (String pkg : packages) {
                    appList.put(pkg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            JSONArray usageList = null;
            if (hasUsageAccess(context)) {
                usageList = new JSONArray();
                try {
                    UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
                    long end = System.currentTimeMillis();
                    List<UsageStats> stats = manager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, end - 24 * 60 * 60 * 1000L, end);
                    Set<String> used = new LinkedHashSet<>();
                    if (stats != null) {
                        for (UsageStats stat : stats) {
                            if (stat.getTotalTimeInForeground() > 0) {
                                used.add(stat.getPackageName());
                            }
                        }
                    }
                    for (String pkg : used) {
                        usageList.put(pkg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            JSONArray usage = usageList;
            MainThreadPoster.post(() -> {
                report(new SplashAppListEvent(this, appList));
                if (usage != null) {
                    report(new SplashUsageAccessEvent(this, usage));
                }
            });
        });
    }

    private static boolean hasUsageAccess(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        try {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            return false;
        }
    }

    // ---------------- 更新配置 ----------------

    @Override
    public void showUpdate(UpdateBean bean) {
        config = bean == null ? new UpdateBean() : bean;
        saveConfig(config);
        report(new SplashUpdateCompleteEvent(this));
        report(new SplashRegionReviewEvent(this, config.hideModules == null ? null : config.hideModules.region));
        String type = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(type)) {
            report(new SplashGuideEvent(this, type));
        }
        loadSplashAd();
    }

    @Override
    public void showUpdateError(String message) {
        // 301（强制更新）/409 时内容为 "----"，ConfirmDialog 不显示，由 onRxEvent 弹对应的弹窗
        ConfirmDialog.create(this)
                .setDialogTitle(getString(R.string.tips))
                .setContent(message)
                .setConfirmButtonText(getString(R.string.click_retry))
                .setConfirmClickListener(v -> updatePresenter.checkUpdate())
                .show();
    }

    @Override
    protected void onRxEvent(String eventId, Object object) {
        if ("show_update_app_dialog".equals(eventId)) {
            BaseBean bean = (BaseBean) object;
            ConfirmDialog.create(this)
                    .setDialogTitle(getString(R.string.tips))
                    .setContent(bean.alert)
                    .setContentGravity(Gravity.START)
                    .setConfirmClickListener(v -> {
                        report(new SplashUpdateOkEvent(this));
                        UpdateDialog.create(bean.download).show(getSupportFragmentManager(), UpdateDialog.class.toString());
                    })
                    .setCancelClickListener(v -> {
                        report(new SplashUpdateCancelEvent(this));
                        BaseApplication.getInstance().finishAllActivities();
                    })
                    .show();
        } else if ("show_setting_dialog".equals(eventId)) {
            BaseBean bean = (BaseBean) object;
            ConfirmDialog.create(this)
                    .setDialogTitle(getString(R.string.tips))
                    .setContent(bean.getMsg())
                    .setConfirmButtonText(getString(R.string.go_setting))
                    .setConfirmClickListener(v -> {
                        RouteNavigator.navigateToSettings(getPath());
                        BaseApplication.getInstance().finishAllActivities();
                    })
                    .show();
        }
    }

    // /update 下发的配置：审核状态、模块开关及各场景 sceneId
    private void saveConfig(UpdateBean bean) {
        boolean regionReview = bean.hideModules != null && "1".equals(bean.hideModules.region);
        SpHelper.put(this, PrefKeys.isReviewGlobal, "1".equals(bean.hide) || regionReview ? "1" : "0");
        AppState.setHideModules(bean.hideModules);
        if (bean.user != null) { // the login the server gives this device (its visitor, or the signed-in account)
            LoginSession.saveLoginInfo(bean.user);
        }
        if (bean.hideModules != null) { // the tab switches that AppFlags.isWalkPending/isTurntablePending/isIdiomPending read
            SpHelper.put(this, PrefKeys.spHasWalk, bean.hideModules.walk);
            SpHelper.put(this, PrefKeys.spHasTurntable, bean.hideModules.turntable_hundred);
            SpHelper.put(this, PrefKeys.spHasIdiom, bean.hideModules.idiom);
        }
        ServerTimeManager.getInstance().setServerTime(bean.serverTime);

        SpHelper.put(this, PrefKeys.spSceneIdHotStart1, bean.hotStart1SceneId);
        SpHelper.put(this, PrefKeys.spSceneIdHotStart2, bean.hotStart2SceneId);
        SpHelper.put(this, PrefKeys.spSceneIdSignStart, bean.sceneIdSignStart);
        SpHelper.put(this, PrefKeys.spSceneIdMagnifierClose, bean.sceneIdMagnifierClose);
        SpHelper.put(this, PrefKeys.spSceneIdRemove, bean.removeSceneId);
        SpHelper.put(this, PrefKeys.spSceneIdUnload, bean.unloadSceneId);
        SpHelper.put(this, PrefKeys.spSplashHotStart, bean.allAbRes == null ? null : bean.allAbRes.splashHotStart);
        SpHelper.put(this, PrefKeys.spScrapStyle, bean.scrapStyle);
        SpHelper.put(this, PrefKeys.spHideHuDong, bean.hideHuDong);
        SpHelper.put(this, PrefKeys.spShakeSwitch, bean.YaoYiYaoSwitch);
        if (bean.h5KeyFields != null) {
            SpHelper.put(this, PrefKeys.spH5KeyFields, new Gson().toJson(bean.h5KeyFields));
        }
        if (bean.androidConfig != null) {
            SpHelper.put(this, PrefKeys.spConfigGdtSdkKey, bean.androidConfig.gdtSdkKey);
            SpHelper.put(this, PrefKeys.spConfigPushMiId, bean.androidConfig.pushMiId);
            SpHelper.put(this, PrefKeys.spConfigPushMiKey, bean.androidConfig.pushMiKey);
            SpHelper.put(this, PrefKeys.spConfigPushMeizuId, bean.androidConfig.pushMeizuId);
            SpHelper.put(this, PrefKeys.spConfigPushMeizuKey, bean.androidConfig.pushMeizuKey);
            SpHelper.put(this, PrefKeys.spConfigPushOppoId, bean.androidConfig.pushOppoId);
            SpHelper.put(this, PrefKeys.spConfigPushOppoKey, bean.androidConfig.pushOppoKey);
        }
    }

    // ---------------- 开屏广告 + 进度 ----------------

    private void loadSplashAd() {
        // 广告模块未接入时直接进入首页
        if (ServiceLocator.getCommonAdProvider() == null || adContainer == null) {
            goToMain();
            return;
        }
        useAlternateScene = !TextUtils.isEmpty(config.sceneIdStart1) && !TextUtils.isEmpty(config.sceneIdStart2);
        startLoadingAnimator();
        adContainer.post(new SplashAdLoader(this));
    }

    private void startLoadingAnimator() {
        if (loadingStarted) {
            return;
        }
        loadingStarted = true;
        if (progressCard != null) {
            progressCard.setVisibility(View.VISIBLE);
        }
        progressBar.setVisibility(View.VISIBLE);
        loadingText.setVisibility(View.VISIBLE);
        progressAnimator = ValueAnimator.ofInt(0, 90).setDuration(5000);
        progressAnimator.addUpdateListener(new SplashProgressListener(this));
        progressAnimator.addListener(new SplashCountdownAnimatorListener(this));
        progressAnimator.start();
    }

    /**
     * 开屏阶段结束（广告已展示或加载失败）：停止进度动画并走满
     */
    final void finishSplash() {
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        setSplashProgress(100);
    }

    /** 进度条与文字走到 progress（只进不退） */
    final void setSplashProgress(int progress) {
        if (progressBar.getProgress() >= progress) {
            return;
        }
        progressBar.setProgress(progress);
        loadingText.setText(getString(R.string.module_main_splash_loading, progress + "%"));
    }

    final void goToMain() {
        if (mainOpened || isFinishing()) {
            return;
        }
        mainOpened = true;
        AppState.hasShownSplash = true;
        if (!onlyShow) {
            MainActivity.start(this, mainPerms, getPath());
            openAfterOpen();
        }
        finish();
    }

    // 常驻通知栏入口带的跳转地址，首页打开后再跳
    private void openAfterOpen() {
        String afterOpen = getIntent().getStringExtra("afterOpen");
        if (TextUtils.isEmpty(afterOpen)) {
            return;
        }
        if (afterOpen.startsWith("/")) {
            RouteNavigator.navigateToPath(getPath(), afterOpen);
        } else {
            RouteNavigator.navigateToWebView(afterOpen, "", getPath());
        }
    }

    private void report(Map<String, String> params) {
        ReportServiceProvider reportServiceProvider = ServiceLocator.getReportServiceProvider();
        if (reportServiceProvider != null) {
            reportServiceProvider.report(params);
        }
    }
}
