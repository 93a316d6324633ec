/*
 * Reports foreground time per launchable non-system app over a time range. queryAppUsage sums
 * UsageStats entries by package name, listUserUsageApps lists the user apps, and each app takes
 * its package's total. The sorted list reaches the view through runOnMainThread, and on any
 * exception the view gets an empty list instead.
 */
package com.dalsanex.module_wifi.presenter;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_common.util.MainThreadPoster;
import com.ralrobex.lib_common.util.UsageStatsUtils;
import com.ralrobex.beltevio_api.bean.wifi.AppUsageBean;
import com.dalsanex.module_wifi.contract.AppUsageContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UsageStatsPresenter extends BasePresenter<AppUsageContract.AppUsageView> implements AppUsageContract.AppUsagePresenter {
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void queryAppUsage(Context context, long begin, long end) {
        // All the work happens inside the lambda handed to runInBackground; results come back only
        // through onAppUsageLoaded.
        MainThreadPoster.runInBackground(() -> {
            try {
                Object systemService = context.getSystemService(Context.USAGE_STATS_SERVICE);
                // With INTERVAL_DAILY the query can return several entries for one package, one
                // per daily bucket, so they have to be merged below.
                List<UsageStats> usageStats = ((UsageStatsManager) systemService).queryUsageStats(UsageStatsManager.INTERVAL_DAILY, begin, end);
                Map<String, AppUsageBean> usageMap = new HashMap<>();
                for (UsageStats stats : usageStats) {
                    String packageName = stats.getPackageName();
                    long time = stats.getTotalTimeInForeground();

                    // Example: entries of 60000 ms and 30000 ms for the same package give that
                    // package a duration of 90000 ms.
                    AppUsageBean item = usageMap.get(packageName);
                    if (item == null) {
                        item = new AppUsageBean();
                        usageMap.put(packageName, item);
                    }

                    item.packageName = packageName;
                    item.duration += time;
                }

                // Apps are matched by package name here, not by uid as in the traffic presenters.
                List<AppUsageBean> usageApps = listUserUsageApps(context);
                for (AppUsageBean usageApp : usageApps) {
                    AppUsageBean usageBean = usageMap.get(usageApp.packageName);
                    if (usageBean != null) {
                        // Apps with no usage entry keep the duration a new AppUsageBean starts
                        // with.
                        usageApp.duration = usageBean.duration;
                    }
                }
                // The order comes from AppUsageBean's compareTo.
                Collections.sort(usageApps);
                if (view != null) {
                    MainThreadPoster.runOnMainThread(() -> view.onAppUsageLoaded(usageApps));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A failure still delivers an empty list to the view, which then cannot tell it
                // apart from a range with no usage.
                if (view != null) {

                    List<AppUsageBean> usageApps = new ArrayList<>();
                    MainThreadPoster.runOnMainThread(() -> view.onAppUsageLoaded(usageApps));
                }
            }

        });
    }


    /**
     * 获取手机内带启动入口的非系统应用
     *
     * @return List<AppUsageBean>
     */
    private List<AppUsageBean> listUserUsageApps(Context context) {
        List<AppUsageBean> myUserApp = new ArrayList<>();

        // Without usage access the empty list is returned immediately, so queryAppUsage reports no
        // apps.
        if (!UsageStatsUtils.hasUsageAccess(context)) {
            return myUserApp;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent(Intent.ACTION_MAIN);
            // The launcher query limits the scan to apps that have an entry in the launcher.
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            List<ResolveInfo> resolveinfoList =
                    packageManager.queryIntentActivities(intent, 0);

            if (resolveinfoList == null || resolveinfoList.isEmpty()) {
                return myUserApp;
            }

            for (ResolveInfo reInfo : resolveinfoList) {
                String pkgName = reInfo.activityInfo.packageName;

                PackageInfo pkgInfo = packageManager.getPackageInfo(pkgName, 0);
                // Packages flagged FLAG_SYSTEM are skipped, leaving only user-installed apps.
                if ((pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    AppUsageBean appInfo = new AppUsageBean();
                    String label = pkgInfo.applicationInfo.loadLabel(packageManager).toString();

                    // This packageName is the key looked up in usageMap to find the summed
                    // foreground time.
                    appInfo.packageName = pkgInfo.applicationInfo.packageName;
                    appInfo.appName = label;
                    appInfo.appIcon = packageManager.getApplicationIcon(pkgInfo.applicationInfo);
                    myUserApp.add(appInfo);
                }
            }
        } catch (Throwable throwable) {

        }

        // If any lookup throws, the catch ends the loop and the list holds only the apps added
        // before the failure.
        return myUserApp;
    }
}
