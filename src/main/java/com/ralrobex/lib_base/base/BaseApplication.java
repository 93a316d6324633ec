/*
 * Application subclass that fills shared globals, routing and SDKs at process start, and tracks
 * activities, background time and memory-trim state for splash and ad decisions. onCreate fills
 * AppGlobals from string resources and stored preferences. Then, only in the main process, it
 * creates the activity stack, registers a lifecycle tracker and posts network and statistics setup
 * to the main thread. The tracker and onTrimMemory feed the shared static counters and timestamps
 * that shouldShowSplash, getAppState and reportAppStateChange read. getInstance and activityStack
 * stay null in other processes, so code reached from those processes must tolerate null.
 */
package com.ralrobex.lib_base.base;


import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrobex.lib_base.R;
import com.ralrobex.lib_common.AppFlags;
import com.ralrobex.lib_common.AppGlobals;
import com.ralrobex.lib_common.device.AppInfo;
import com.ralrobex.lib_common.route.RouteNavigator;
import com.ralrobex.lib_common.route.RouteRegistry;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.data.AppSourceTracker;
import com.ralrobex.lib_common.util.AppHolder;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.lib_common.util.MainThreadPoster;
import com.ralrobex.lib_common.util.ProcessUtil;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.beltevio_api.AppState;
import com.ralrobex.beltevio_api.a.WebUrls;
import com.ralrobex.beltevio_api.net.NetWorkManager;
import com.ralrobex.lib_um.UmengInit;
import com.provider.lib_provider.base.ForegroundListener;
import com.provider.lib_provider.main.MainProvider;
import com.provider.lib_provider.report.ReportServiceProvider;
import com.provider.lib_provider.stat.StatProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BaseApplication extends Application {
    /**
     * Values for trimState: onTrimMemory writes PAUSED or STOPPED, and shouldShowSplash goes on
     * only when it equals RUNNING; nothing in this class assigns RUNNING.
     */
    public static final int STATE_STOPPED = 0;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_PAUSED = 2;

    /**
     * Set only in the main process during onCreate; null elsewhere and before onCreate runs.
     */
    private static BaseApplication instance;
    /**
     * Static flag set by onTrimMemory for levels from UI_HIDDEN through BACKGROUND; it is cleared
     * only through setCardListNeedRefresh.
     */
    private static boolean cardListNeedRefresh;

    /**
     * Matched by simple class name, so any activity with one of these names in any package counts:
     * showLaunchAd posts nothing for it and shouldShowSplash treats interval splash as off.
     */
    private final List<String> ignoredActivities = new ArrayList<String>() {{
        add("CowActivity");
        add("PopupActivity");
        add("WifiStatusDialogActivity");
        add("OptimizeProgressDialogActivity");
        add("UninstallActivity");
    }};

    /**
     * Simple names that getAppState skips when looking for a full BaseActivity, and that make the
     * current activity count as state 2.
     */
    private final List<String> lightweightActivities = new ArrayList<String>() {{
        add("CowActivity");
        add("PopupActivity");
    }};

    /**
     * Simple names on which shouldShowAd returns false.
     */
    private final List<String> splashActivities = new ArrayList<String>() {{
        add("SplashActivity");
        add("HotRestartSplashActivity");
        add("UninstallActivity");
    }};

    /**
     * Created lazily by the first addForegroundListener; reportAppStateChange notifies the entries
     * in insertion order.
     */
    private List<ForegroundListener> foregroundListeners;
    /**
     * Package-private counter read by isAppInForeground; this class only reads it.
     */
    static int startedActivityCount;
    /**
     * Tracked activities in list order; null outside the main process, so methods that iterate it
     * need the main process.
     */
    List<Activity> activityStack;
    Activity currentActivity;
    private Activity previousActivity;
    /**
     * Written by onTrimMemory and checked by shouldShowSplash against STATE_RUNNING.
     */
    static int trimState;
    boolean inBackground;
    /**
     * Compared with backgroundTime to get the time spent in the background in milliseconds; this
     * class only reads it.
     */
    static long currentTime;
    /**
     * When true, shouldShowSplash returns true without the hot-start elapsed-time check, once the
     * earlier checks pass.
     */
    boolean forceSplashAd;

    /**
     * Wall-clock milliseconds stamped by onTrimMemory each time inBackground is true after a trim
     * call.
     */
    static long backgroundTime;
    boolean pendingRefresh;
    boolean splashPending;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static boolean isCardListNeedRefresh() {
        return cardListNeedRefresh;
    }

    private void registerLifecycleCallbacks() {
        // Called once from onCreate in the main process only, after activityStack already exists.
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));
    }

    /**
     * Clears pendingRefresh first, then does nothing unless the newcomer reward guide is stored as
     * completed ("1"). The delay is stored in seconds: a stored 3 posts the ad after 3000 ms. The
     * scene id and currentActivity are read when the task runs, not when it is scheduled, so the
     * ad goes to whatever activity is current then. synchronized covers only the scheduling, not
     * the posted task.
     */
    final synchronized void showDelayedFullAd() {
        setPendingRefresh(false);
        if (!"1".equals(SpHelper.get(this, "sp_newcomer_reward_guide_completed", ""))) return;
        int delay = (int) SpHelper.get(this, "sp_main_full_delay_time", 0);
        MainThreadPoster.postDelayed(() -> {
            String sceneId = (String) SpHelper.get(this, "sp_main_full_scene_id", "");
            ServiceLocator.getCommonAdProvider().showFullAd(sceneId, currentActivity, new AppAdCallback(this));
        }, delay * 1000L);
    }

    /**
     * Dereferences currentActivity, so it must be set before this is called. After 500 ms it
     * navigates to the hot-restart splash only if isAppInForeground() returns false at that
     * moment.
     */
    final void showLaunchAd() {
        if (ignoredActivities.contains(currentActivity.getClass().getSimpleName())) {
            return;
        }
        MainThreadPoster.postDelayed(() -> {
            if (isAppInForeground()) {
                return;
            }
            RouteNavigator.navigateToHotRestartSplash("", "");
        }, 500);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex is installed here so classes in secondary dex files are loadable before
        // onCreate runs.
        super.attachBaseContext(base);
        MultiDex.install(base);
    }

    public Activity getActivity() {
        return currentActivity;
    }

    /**
     * Finishes and removes each tracked activity through the iterator, so removal during the loop
     * does not throw ConcurrentModificationException; needs activityStack, so main process only.
     */
    public void finishAllActivities() {
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            LogUtil.debug(" ---- finish activity " + activity.getLocalClassName());
            activity.finish();
            iterator.remove();
        }
    }

    /**
     * Returns 3 when the stack is empty or holds no BaseActivity outside lightweightActivities; 2
     * when isAppInForeground() is true or the current activity is a lightweight BaseActivity;
     * otherwise 1; and -1 if anything throws. Activities that are not BaseActivity are skipped.
     * Example: a stack holding only a CowActivity BaseActivity gives 3.
     */
    public int getAppState() {
        try {
            if (activityStack == null || activityStack.isEmpty()) {
                return 3;
            }

            boolean hasFullActivity = false;
            for (Activity activity : activityStack) {
                if (!(activity instanceof BaseActivity)) {
                    continue;
                }

                if (!lightweightActivities.contains(activity.getClass().getSimpleName())) {
                    hasFullActivity = true;
                }
            }
            if (!hasFullActivity) {
                return 3;
            }

            if (isAppInForeground()) {
                return 2;
            }

            // Uses currentActivity, not the last stack entry.
            Activity topActivity = getActivity();
            if (topActivity instanceof BaseActivity) {
                if (lightweightActivities.contains(topActivity.getClass().getSimpleName())) {
                    return 2;
                }
            }
            return 1;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 任务栈中的主页面（名称由主模块提供），不在栈中为 null
     */
    public Activity getMainActivity() {
        // Compares simple names with the provider's main activity name and returns the first match
        // in list order; null when no provider is registered or outside the main process.
        MainProvider mainProvider = ServiceLocator.getMainProvider();
        if (mainProvider == null || activityStack == null) {
            return null;
        }
        for (Activity activity : activityStack) {
            if (activity.getClass().getSimpleName().equals(mainProvider.getMainActivityName())) {
                return activity;
            }
        }
        return null;
    }

    /**
     * 服务器地址、上报地址与应用标识：取自配置（res/values/config.xml），正式服为默认
     */
    private void initStage() {
        AppGlobals.Stage.sProduct = getString(R.string.stage_product);
        AppGlobals.Stage.sPreRelease = getString(R.string.stage_pre_release);
        AppGlobals.Stage.sDev = getString(R.string.stage_dev);
        // The fourth stage address reuses the product address instead of a resource of its own.
        AppGlobals.Stage.sStage4 = AppGlobals.Stage.sProduct;
        AppGlobals.Stage.sStage5 = getString(R.string.stage_report);
        AppGlobals.Stage.sStage6 = getString(R.string.stage_pv);
        WebUrls.LIFE_TIPS_JSON_URL = getString(R.string.stage_life_tips);
        AppGlobals.Stage.sStage9 = getString(R.string.stage_app_id);
        AppGlobals.Stage.sStage10 = getString(R.string.stage_app_spell);
        AppGlobals.sBrand = getString(R.string.stage_brand);
        AppGlobals.sLanguage = getString(R.string.app_name);
        try {
            // AppGlobals.sSource receives the version name and sVersionCode the version code of
            // the installed package; if the lookup fails, both keep their earlier values.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            AppGlobals.sSource = info.versionName;
            AppGlobals.sVersionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the last-added stack entry and falls back to currentActivity, which may be null,
     * only when the stack is empty; throws outside the main process, where activityStack is null.
     */
    public Activity getTopActivity() {
        if (activityStack.isEmpty()) {
            return getActivity();
        }
        return activityStack.get(activityStack.size() - 1);
    }

    public Activity getPreviousActivity() {
        return previousActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The application is handed to AppHolder before any other setup step runs.
        AppHolder.setApplication(this);
        initStage();

        RouteRegistry.register();
        ARouter.init(this);
        // From Android P, WebView does not allow processes to share one data directory, so each
        // non-main process gets a suffix named after itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        AppInfo.init(this);

        initSdks();

        // Each value is filled from preferences only if it is still empty after initSdks. For a
        // push id/key pair, if either half is empty both halves are re-read. Example: id set but
        // key empty means both are replaced, and the id may become "".
        if (TextUtils.isEmpty(AppGlobals.Tracking.sTrackId)) {
            AppGlobals.Tracking.sTrackId = (String) SpHelper.get(this, "sp_config_gdt_sdk_key", "");
        }
        if (TextUtils.isEmpty(AppGlobals.RemoteConfig.sConfig11) || TextUtils.isEmpty(AppGlobals.RemoteConfig.sConfig12)) {
            AppGlobals.RemoteConfig.sConfig11 = (String) SpHelper.get(this, "sp_config_push_mi_id", "");
            AppGlobals.RemoteConfig.sConfig12 = (String) SpHelper.get(this, "sp_config_push_mi_key", "");
        }
        if (TextUtils.isEmpty(AppGlobals.RemoteConfig.sConfig13) || TextUtils.isEmpty(AppGlobals.RemoteConfig.sConfig14)) {
            AppGlobals.RemoteConfig.sConfig13 = (String) SpHelper.get(this, "sp_config_push_meizu_id", "");
            AppGlobals.RemoteConfig.sConfig14 = (String) SpHelper.get(this, "sp_config_push_meizu_key", "");
        }
        if (TextUtils.isEmpty(AppGlobals.RemoteConfig.sConfig15) || TextUtils.isEmpty(AppGlobals.RemoteConfig.sConfig16)) {
            AppGlobals.RemoteConfig.sConfig15 = (String) SpHelper.get(this, "sp_config_push_oppo_id", "");
            AppGlobals.RemoteConfig.sConfig16 = (String) SpHelper.get(this, "sp_config_push_oppo_key", "");
        }

        // Main-process-only block: later lines here set up instance, the activity stack and the
        // lifecycle tracker.
        if (getPackageName().equals(ProcessUtil.getCurrentProcessName(this))) {
            // Posted, so it runs after onCreate returns. Statistics init is skipped while
            // AppFlags.isReviewGlobal() is true, or until privacy consent is stored as "1".
            MainThreadPoster.post(() -> {
                com.simple.spiderman.d_2.a(this);
                NetWorkManager.getRequest();
                if (AppFlags.isReviewGlobal()) {
                    return;
                }

                if (!"1".equals(SpHelper.get(this, "sp_authorized_privacy", ""))) {
                    return;
                }
                StatProvider statProvider = ServiceLocator.getStatProvider();
                if (statProvider != null) {
                    statProvider.init();
                }
            });

            // The stack exists before the lifecycle tracker is registered below.
            instance = this;
            activityStack = new ArrayList<>();

            AppSourceTracker.init(this);
            registerLifecycleCallbacks();

            initAppServices();
            ServiceLocator.getMain2Provider();
        }

        //应用启动，是否同意隐私条款，如果同意则初始化Umeng SDK。
        if ("1".equals(SpHelper.get(this, "sp_authorized_privacy", ""))) {
            LogUtil.debug(" ====== 初始化Umeng SDK init");
            // Runs in every process once consent is stored as "1", unlike the main-process-only
            // statistics init above.
            UmengInit.init(this);
        } else {
            LogUtil.debug( " ====== 不初始化Umeng SDK preInit");
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        LogUtil.debug(" ---- on trim memory " + level);
        // UI_HIDDEN (20) up to BACKGROUND (40) marks the card list stale.
        if (level >= TRIM_MEMORY_UI_HIDDEN && level <= TRIM_MEMORY_BACKGROUND) {
            setCardListNeedRefresh(true);
        }

        // Only UI_HIDDEN, BACKGROUND and COMPLETE change inBackground; other levels keep the last
        // value. Example: MODERATE (60) after an earlier UI_HIDDEN keeps it true, so
        // backgroundTime is stamped again and trimState stays PAUSED.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            inBackground = true;
        } else if (level == TRIM_MEMORY_BACKGROUND) {
            inBackground = true;
        } else if (level == TRIM_MEMORY_COMPLETE) {
            inBackground = !ProcessUtil.isAppInForeground(this);
        }

        if (inBackground) {
            BaseApplication.backgroundTime = System.currentTimeMillis();
            BaseApplication.trimState = STATE_PAUSED;
            LogUtil.debug("onTrimMemory: TRIM_MEMORY_UI_HIDDEN || TRIM_MEMORY_BACKGROUND");
        } else {
            BaseApplication.trimState = STATE_STOPPED;
        }
    }

    public boolean hasMultipleActivities() {
        return activityStack != null && activityStack.size() > 1;
    }

    /**
     * stayTime is whole seconds between backgroundTime and currentTime: 125400 ms gives 125.
     * appPath uses a BaseActivity's non-empty getPath(), or else the simple class name, or "" with
     * no current activity. One StatusChangeEvent is reported, then every foreground listener gets
     * the same flag. Needs a registered report provider.
     */
    final void reportAppStateChange(boolean frontToBack) {
        long stayTime = (currentTime - backgroundTime) / 1000;
        Activity activity = getActivity();
        String appPath;
        if (activity == null) {
            appPath = "";
        } else if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            if (!TextUtils.isEmpty(baseActivity.getPath())) {
                appPath = baseActivity.getPath();
            } else {
                appPath = activity.getClass().getSimpleName();
            }
        } else {
            appPath = activity.getClass().getSimpleName();
        }
        LogUtil.debug( " ==== App前后台切换 " + frontToBack + "  " + activity + "  " + stayTime + "  " + appPath);
        ReportServiceProvider reportServiceProvider = ServiceLocator.getReportServiceProvider();
        reportServiceProvider.report(new StatusChangeEvent(this, frontToBack, appPath, stayTime));

        if (foregroundListeners != null && !foregroundListeners.isEmpty()) {
            for (ForegroundListener l : foregroundListeners) {
                l.onForegroundChanged(frontToBack);
            }
        }
    }

    public void setPreviousActivity(Activity activity) {
        previousActivity = activity;
    }

    public void setForceSplashAd(boolean forceSplashAd) {
        this.forceSplashAd = forceSplashAd;
    }

    public boolean shouldShowAd(Activity activity) {
        return !splashActivities.contains(activity.getClass().getSimpleName());
    }

    /**
     * Checks run in this order: trimState must be RUNNING, AppState.isAgreed must be false, the
     * activity must not be in ignoredActivities, and "splash_every_u_show" must equal 1. After
     * that, forceSplashAd returns true. With hot-start splash on, the background stay must reach
     * "splash_o_time" seconds (default 2): 1800 ms against 2000 gives false. Otherwise it returns
     * true.
     */
    public boolean shouldShowSplash(Activity activity) {
        LogUtil.debug(" ==== 后台停留时间 ==== " + (currentTime - backgroundTime) + "  forceSplashAd " + forceSplashAd);
        if (BaseApplication.trimState != STATE_RUNNING) return false;
        if (AppState.isAgreed) {
            return false;
        }
        boolean isIntervalShow;
        if (ignoredActivities.contains(activity.getClass().getSimpleName())) {
            isIntervalShow = false;
        } else {
            isIntervalShow = 1 == (int) SpHelper.get(this, "splash_every_u_show", 0);
        }
        LogUtil.debug(" ==== 后台停留时间 ==== " + (currentTime - backgroundTime) + "  forceSplashAd " + forceSplashAd + "  " + isIntervalShow);
        if (!isIntervalShow) {
            return false;
        }
        if (forceSplashAd) return true;
        if (AppFlags.isSplashHotStart()) {
            return currentTime - backgroundTime >= 1000 * (int) SpHelper.get(this, "splash_o_time", 2);
        }
        return true;
    }

    public void setPendingRefresh(boolean pendingRefresh) {
        this.pendingRefresh = pendingRefresh;
    }

    /**
     * Static; logs every change.
     */
    public static void setCardListNeedRefresh(boolean needRefresh) {
        LogUtil.debug( " ---- set card list need refresh " + needRefresh);
        cardListNeedRefresh = needRefresh;
    }

    /**
     * Calls the new listener at once with the current isAppInForeground() value. Adding the same
     * listener twice makes it notified once for each entry.
     */
    public void addForegroundListener(ForegroundListener listener) {
        if (foregroundListeners == null) {
            foregroundListeners = new ArrayList<>();
        }
        foregroundListeners.add(listener);
        listener.onForegroundChanged(isAppInForeground());
    }

    /**
     * ArrayList.remove drops only the first matching entry.
     */
    public void removeForegroundListener(ForegroundListener listener) {
        if (foregroundListeners != null) {
            foregroundListeners.remove(listener);
        }
    }

    public static boolean isAppInForeground() {
        return startedActivityCount == 0;
    }

    /**
     * Empty hook called from onCreate in every process, before the stored config fallbacks are
     * applied.
     */
    public void initSdks() {
    }

    /**
     * Empty hook called only in the main process, after the lifecycle tracker is registered.
     */
    public void initAppServices() {
    }
}
