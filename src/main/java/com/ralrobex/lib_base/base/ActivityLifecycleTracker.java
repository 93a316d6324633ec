/*
 * Tracks activity lifecycle for the application and shares its state with BaseApplication through
 * instance fields and static counters. It keeps the activity stack and started-activity count, and
 * marks foreground and background transitions. When an activity stops and isAppInForeground
 * reports true, it sets trimState to 2, records backgroundTime, raises splashPending and reports
 * the change. The next resume sees that flag, clears it, sets trimState to 1 and reports the
 * return. Each resume then decides between a launch ad and a delayed full-screen ad. These fields
 * only make sense if the callbacks arrive in the platform's lifecycle order.
 */
package com.ralrobex.lib_base.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.WindowManager;

import com.ralrobex.lib_base.interceptor.ConfirmDialogManager;
import com.ralrobex.lib_common.AppFlags;
import com.ralrobex.lib_common.util.ActivityUtils;
import com.ralrobex.lib_common.util.LogUtil;

class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    final BaseApplication manager;
    /**
     * One value for the whole app. Each created activity overwrites it, and onActivityResumed
     * compares against it.
     */
    private long createdTime;

    ActivityLifecycleTracker(BaseApplication manager) {
        this.manager = manager;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        LogUtil.debug(" ---- onActivityCreated " + activity.getLocalClassName());
        manager.activityStack.add(activity);
        createdTime = System.currentTimeMillis();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Balanced by the decrement in onActivityStopped.
        BaseApplication.startedActivityCount += 1;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        //不是审核的，其他页面也都开启防录屏功能
        if (!AppFlags.isReviewGlobal()) {
            // FLAG_SECURE keeps the window out of screenshots and screen recordings. It is skipped
            // only when the global review flag is set.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

        ConfirmDialogManager.onDialogDismissed(activity);
        LogUtil.debug(" ---- onActivityResumed " + activity.getLocalClassName() + "  " + manager.shouldShowSplash(activity));
        manager.currentActivity = activity;
        LogUtil.debug(" ---- onActivityResumed " + manager.inBackground + "  " + manager.splashPending + "  " + manager.shouldShowSplash(activity));
        // Set only on the first resume while it is still zero. The background-return branch below
        // later overwrites it.
        if (BaseApplication.currentTime == 0) {
            BaseApplication.currentTime = System.currentTimeMillis();
        }
        // True when more than 2000 ms have passed since the latest onActivityCreated, or when the
        // activity is not its task's root. For example, a root activity resumed 1500 ms after
        // creation gives false, which blocks the launch ad.
        boolean isLive = System.currentTimeMillis() - createdTime > 2000 || !activity.isTaskRoot();
        // A pending splash or a background flag means the app is returning to the front. Both
        // flags are cleared so the return is handled only once.
        if (manager.inBackground || manager.splashPending) {
            manager.inBackground = false;
            manager.splashPending = false;
            BaseApplication.trimState = 1;
            BaseApplication.currentTime = System.currentTimeMillis();
            LogUtil.debug("onResume: STATE_BACK_TO_FRONT");
            LogUtil.debug("onStop: STATE_FRONT_TO_BACK canShowAd " + manager.shouldShowSplash(activity));
            manager.reportAppStateChange(false);
            // The launch ad takes priority. The delayed full-screen ad is shown only when no
            // launch ad is chosen, pendingRefresh is set and shouldShowAd accepts the activity.
            if (manager.shouldShowSplash(activity) && isLive) {
                manager.showLaunchAd();
            } else if (manager.pendingRefresh && manager.shouldShowAd(activity)) {
                manager.showDelayedFullAd();
            }
        } else {
            // Without a background return, a launch ad appears only when forceSplashAd is set. The
            // same fallback to the delayed full ad applies.
            if (manager.forceSplashAd && manager.shouldShowSplash(activity) && isLive) {
                manager.showLaunchAd();
            } else if (manager.pendingRefresh && manager.shouldShowAd(activity)) {
                manager.showDelayedFullAd();
            }
            BaseApplication.trimState = 0;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LogUtil.debug(" ---- onActivityPaused " + activity.getLocalClassName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LogUtil.debug(" ---- onActivityStopped " + activity.getLocalClassName() + "  " + BaseApplication.trimState);
        // The count is decremented before isAppInForeground is consulted, so that check sees the
        // count without this activity.
        BaseApplication.startedActivityCount -= 1;
        LogUtil.debug(" ---- onActivityStopped " + manager.inBackground + "  " + manager.splashPending + "  " + BaseApplication.startedActivityCount + "  " + ActivityUtils.isForeground(activity) + "  " + (BaseApplication.trimState != 2));
        if (BaseApplication.isAppInForeground()) {
            // Guarding on trimState 2 means several activities stopping in a row report the
            // front-to-back change and record backgroundTime only once.
            if (BaseApplication.trimState != 2) {
                BaseApplication.trimState = 2;
                BaseApplication.backgroundTime = System.currentTimeMillis();
                manager.splashPending = true;
                LogUtil.debug("onStop: STATE_FRONT_TO_BACK");
                manager.reportAppStateChange(true);
            }
        } else {
            // Resets trimState to 0 when isAppInForeground reports false.
            BaseApplication.trimState = 0;
        }

    }


    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LogUtil.debug(" ---- onActivityDestroyed " + activity.getLocalClassName());
        // Removes the activity from the shared stack that onActivityCreated added it to.
        manager.activityStack.remove(activity);
        ConfirmDialogManager.onDialogShown(activity);
    }
}
