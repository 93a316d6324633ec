package com.dalsanex.module_wifi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.net.INetworkStatsService;
import android.net.INetworkStatsSession;
import android.net.NetworkStats;
import android.net.NetworkTemplate;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.ralrobex.start.AppStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

/** The traffic and app-usage screens total what the system's services report for the installed apps. */
@RunWith(RobolectricTestRunner.class)
public class WifiUsageTest {

    private static final int OTHER_UID = 99_999; // no app installed under it

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The usage and network stats services answer only when the usage-stats app op is allowed for
     * this package and uid, so each test grants it first.
     */
    @Before
    public void allowUsageAccess() {
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    /**
     * The screen may fill its total after it is shown, so this waits for non-empty text before
     * reading it.
     */
    private static String total(Fragment screen) throws InterruptedException {
        TextView total = screen.getView().findViewById(R.id.tv_total);
        AppStart.until("the total", () -> total.getText().length() > 0);
        return total.getText().toString();
    }

    @Test
    public void trafficAddsUpTheMobileBytesOfTheInstalledApps() throws Exception {
        int uid = app.getApplicationInfo().uid;
        long mb = 1024 * 1024L;
        // This app's rows add 40 + 2 + 3 + 1 = 46 MB, received and sent, in both the default and
        // foreground sets. The 50 MB under OTHER_UID must be left out.
        NetworkStats summary = new NetworkStats(0L, 3)
                .insertEntry("rmnet0", uid, NetworkStats.SET_DEFAULT, NetworkStats.TAG_NONE, 40 * mb, 1L, 2 * mb, 1L, 0L)
                .insertEntry("rmnet0", uid, NetworkStats.SET_FOREGROUND, NetworkStats.TAG_NONE, 3 * mb, 1L, mb, 1L, 0L)
                .insertEntry("rmnet0", OTHER_UID, NetworkStats.SET_DEFAULT, NetworkStats.TAG_NONE, 50 * mb, 1L, 0L, 0L, 0L);
        // Every query gets the same summary, whatever template or time window it asks for.
        INetworkStatsSession session = new INetworkStatsSession.Default() {
            @Override
            public NetworkStats getSummaryForAllUid(NetworkTemplate template, long start, long end, boolean includeTags) {
                return summary;
            }
        };
        ShadowServiceManager.addBinderService(Context.NETWORK_STATS_SERVICE, INetworkStatsService.class,
                new INetworkStatsService.Default() {
                    @Override
                    public INetworkStatsSession openSessionForUsageStats(int flags, String callingPackage) {
                        return session;
                    }
                });

        Fragment traffic = AppStart.showFragment("/wifi/fragment_review_traffic");
        assertEquals("46.0MB", total(traffic)); // in the rows' unit: MB of 1024 × 1024 bytes
    }

    @Test
    public void appUsageAddsUpTheForegroundTimeOfTheInstalledApps() throws Exception {
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        long hour = 60 * 60 * 1000L;
        // The package appears twice at 35 minutes each, 70 minutes in all. The nine hours of the
        // uninstalled package must not count. The stamps run from 0 to Long.MAX_VALUE / 2, so any
        // current query window overlaps them.
        for (String pkg : new String[]{app.getPackageName(), app.getPackageName(), "com.example.not.installed"}) {
            shadowOf(usage).addUsageStats(UsageStatsManager.INTERVAL_DAILY, UsageStatsBuilder.newBuilder()
                    .setPackageName(pkg).setFirstTimeStamp(0L).setLastTimeStamp(Long.MAX_VALUE / 2)
                    .setTotalTimeInForeground(pkg.equals(app.getPackageName()) ? hour / 2 + 5 * 60 * 1000L : 9 * hour)
                    .build());
        }

        Fragment appUsage = AppStart.showFragment("/wifi/fragment_review_app_usage");
        // 70 minutes shows as one hour and ten minutes.
        assertEquals("1小时10分钟", total(appUsage));
    }
}
