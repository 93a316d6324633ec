/*
 * Builds a per-app mobile data usage list for a time range. queryTraffic sums NetworkStatsManager
 * summary buckets by uid, then listUserTrafficApps supplies the launchable non-system apps, and
 * each app takes the byte totals of its uid. The sorted list goes to the view through
 * runOnMainThread, or an empty list if anything throws. Apps whose uid has no bucket are left
 * without copied totals.
 */
package com.dalsanex.module_wifi.presenter;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_common.util.MainThreadPoster;
import com.ralrobex.lib_common.util.UsageStatsUtils;
import com.ralrobex.beltevio_api.bean.wifi.TrafficBean;
import com.dalsanex.module_wifi.contract.TrafficContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TrafficPresenter extends BasePresenter<TrafficContract.TrafficView> implements TrafficContract.TrafficPresenter {

    /**
     * 获取手机内带启动入口的非系统应用
     *
     * @return List<TrafficBean>
     */
    private List<TrafficBean> listUserTrafficApps(Context context) {
        List<TrafficBean> myUserApp = new ArrayList<>();

        // Without usage access the empty list comes back at once, so queryTraffic then reports no
        // apps even though it already read the buckets.
        if (!UsageStatsUtils.hasUsageAccess(context)) {
            return myUserApp;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            // Querying ACTION_MAIN with CATEGORY_LAUNCHER limits the scan to apps that have a
            // launcher entry.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            List<ResolveInfo> resolveinfoList =
                    packageManager.queryIntentActivities(intent, 0);

            if (resolveinfoList == null || resolveinfoList.isEmpty()) {
                return myUserApp;
            }

            // A package with several launcher activities shows up once per activity in the query
            // result; the set keeps only the first, so each app is listed once.
            Set<String> seenPkgs = new HashSet<>();
            for (ResolveInfo reInfo : resolveinfoList) {
                String pkgName = reInfo.activityInfo.packageName;
                if (!seenPkgs.add(pkgName)) {
                    continue;
                }

                PackageInfo pkgInfo = packageManager.getPackageInfo(pkgName, 0);
                if ((pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    TrafficBean appInfo = new TrafficBean();
                    String label = pkgInfo.applicationInfo.loadLabel(packageManager).toString();

                    // The uid is the key queryTraffic uses to find this app's summed bytes, so
                    // apps sharing one uid all receive the same totals.
                    appInfo.uid = pkgInfo.applicationInfo.uid;
                    appInfo.appName = label;
                    appInfo.appIcon = packageManager.getApplicationIcon(pkgInfo.applicationInfo);
                    myUserApp.add(appInfo);
                }
            }
        } catch (Throwable throwable) {

        }

        // If any lookup throws, for example getPackageInfo for a package removed mid-scan, the
        // catch ends the loop and the apps gathered so far are returned.
        return myUserApp;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void queryTraffic(Context context, long begin, long end) {
        // All querying happens inside the lambda handed to runInBackground; the result is
        // delivered only through the view callback and is never returned.
        MainThreadPoster.runInBackground(() -> {
            try {
                Object systemService = context.getSystemService(Context.NETWORK_STATS_SERVICE);

                // NetworkStatsManager needs API 23, as the RequiresApi annotation states;
                // querySummary covers TYPE_MOBILE traffic between begin and end in epoch
                // milliseconds.
                NetworkStatsManager statsManager = (NetworkStatsManager) systemService;
                // networkType: TYPE_MOBILE 为移动流量的使用, TYPE_WIFI 为 wifi 的使用
                NetworkStats statsSummary = statsManager.querySummary(ConnectivityManager.TYPE_MOBILE, null, begin, end);
                // Keys are uids, because the summary can hold several buckets for one uid and
                // their bytes must be added together.
                Map<Integer, TrafficBean> trafficMap = new HashMap<>();
                // One Bucket object is reused; getNextBucket overwrites it on each pass, so its
                // values are copied into locals before the next read.
                NetworkStats.Bucket bucket = new NetworkStats.Bucket();
                // Example: a uid with buckets of rx 1000 and rx 500 bytes ends with rxBytes 1500,
                // and tx is summed the same way.
                do {
                    statsSummary.getNextBucket(bucket);
                    long rxBytes = bucket.getRxBytes();
                    long txBytes = bucket.getTxBytes();
                    int uid = bucket.getUid();
                    TrafficBean trafficBean = trafficMap.get(uid);

                    if (trafficBean == null) {
                        trafficBean = new TrafficBean();
                        trafficMap.put(uid, trafficBean);
                    }

                    trafficBean.uid = uid;
                    trafficBean.txBytes += txBytes;
                    trafficBean.rxBytes += rxBytes;

                } while (statsSummary.hasNextBucket());

                // Only apps from this list are reported, so uids with traffic but no launchable
                // user app are dropped.
                List<TrafficBean> usageApps = listUserTrafficApps(context);
                for (TrafficBean usageApp : usageApps) {
                    TrafficBean trafficBean = trafficMap.get(usageApp.uid);
                    if (trafficBean != null) {
                        usageApp.rxBytes = trafficBean.rxBytes;
                        usageApp.txBytes = trafficBean.txBytes;
                    }
                }

                // The order comes from TrafficBean's compareTo.
                Collections.sort(usageApps);
                if (view != null) {
                    MainThreadPoster.runOnMainThread(() -> view.onTrafficLoaded(usageApps));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // On failure the view still receives a list, an empty one, so an error reaches it
                // the same way as a range with no matching apps.
                if (view != null) {
                    List<TrafficBean> usageApps = new ArrayList<>();
                    MainThreadPoster.runOnMainThread(() -> view.onTrafficLoaded(usageApps));
                }
            }

        });
    }
}
