package com.ralrobex.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralrobex.beltevio_api.bean.main.NotificationBean;
import com.bytedance.sdk.openadsdk.StandInAds;
import com.ralrobex.lib_base.widget.ConfirmDialog;
import com.ralrobex.lib_common.route.RouteNavigator;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.module_main.provider.MainProviderImp;
import com.ralrobex.module_main.service.NotificationService;
import com.ralrobex.module_main.ui.MainActivity;
import com.ralrobex.module_main.ui.SplashActivity;
import com.ralrobex.module_main.ui.widget.NewcomerRedEnvelopeDialogActivity2;
import com.ralrobex.server.StandInServer;
import com.ralrobex.start.AppStart;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The app as a user starts it: launcher, privacy consent, server config, main page; routes resolve. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server on a free port, with the stage URLs switched to it.
        server = AppStart.startServer();
        app = RuntimeEnvironment.getApplication();
        // OPENED is static and outlives each test, so it is emptied before each flow.
        AppStart.OPENED.clear();
        // The ad counts are static as well. The reset makes showCount reflect this test only.
        StandInAds.reset();
    }

    @After
    public void tearDown() {
        // In the retry test this is the second server, started on the same port.
        server.stop();
    }

    @Test
    public void launcherReachesMainWithTheServersConfig() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher entry must be SplashActivity.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());

        AppStart.follow(launcher);
        // follow taps 同意 on the privacy dialog, and that tap is what stores consent as "1".
        assertEquals("1", SpHelper.getString(app, "sp_authorized_privacy", ""));
        assertEquals("0", SpHelper.getString(app, "sp_is_review_global", "")); // the server's update said hide=0
        assertTrue("the launch splash ad of the server's start scene showed", StandInAds.showCount() > 0);
        // the main page opened the newcomer red envelope that the server's commonLoad offers a new user
        List<String> opened = AppStart.OPENED.stream().map(c -> c.get().getClass().getSimpleName()).collect(Collectors.toList());
        assertTrue("opened " + opened, opened.contains(NewcomerRedEnvelopeDialogActivity2.class.getSimpleName()));
        // its tabs: those of R.array.fragment_page_config whose module is in the build (the server's hideModules keep
        // walk, turntable and the idiom page on)
        assertEquals("[WifiFragment2, LuckDrawFragment, WalkFragment2, WelfareFragment, TurntableFragment, WebViewFragment, WalletFragment2]",
                mainTabs());
        // each service the app started on the way runs (this brand is a Wi-Fi one: the resident notification)
        List<String> services = new ArrayList<>();
        NotificationBean header = null;
        Service notification = null;
        // This drains every service the flow started and builds and starts each one. header keeps
        // the last notificationBean extra seen, and notification keeps the last
        // NotificationService.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            services.add(started.getComponent().getClassName());
            header = started.hasExtra("notificationBean") ? started.getParcelableExtra("notificationBean") : header;
            // startCommand receives flags 0 and start id 1.
            Service service = Robolectric.buildService(serviceClass(started), started).create().startCommand(0, 1).get();
            notification = service instanceof NotificationService ? service : notification;
        }
        assertTrue("started " + services, services.contains(NotificationService.class.getName()));
        // its header: the app's name and the Wi-Fi state (none connected here)
        assertEquals(app.getString(R.string.app_name) + " " + app.getString(R.string.module_wifi_wifi_unconnected3),
                header.title + " " + header.content);
        // it shows the server's guide entries (commonLoad's lkSnList), once their icons are loaded from the server
        Service resident = notification;
        // A one-element array lets the lambda hand the inflated view back out.
        View[] shown = new View[1];
        // The entry icons load from the server, so this polls for up to 30 s.
        AppStart.until("the guide entries on the resident notification", () -> {
            Notification last = shadowOf(resident).getLastForegroundNotification();
            // Applying contentView against app gives real views whose texts can be read.
            shown[0] = last == null ? null : last.contentView.apply(app, null);
            return shown[0] != null && "刮刮卡".equals(((TextView) shown[0].findViewById(R.id.tv_01)).getText().toString());
        });
        // The third entry row is visible as well.
        assertEquals(View.VISIBLE, shown[0].findViewById(R.id.ll_03).getVisibility());
    }

    @Test
    public void inReviewTheMainPageShowsTheToolTabs() throws Exception {
        // This must be set before follow, because the flow reads the review state from the
        // server's answer.
        server.state().setInReview(true);
        AppStart.follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertEquals("1", SpHelper.getString(app, "sp_is_review_global", ""));
        assertEquals("[ReviewWifiFragment, ReviewTrafficFragment, ReviewWifiTestFragment, ReviewAppUsageFragment, ReviewMineFragment]",
                mainTabs());
    }

    @Test
    public void withoutTheServerTheSplashOffersARetryThatGoesOnOnceItAnswers() throws Exception {
        // The port is kept so the restarted server answers at the address the app already uses.
        int port = server.port();
        server.stop();
        AppStart.follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The cast fails if the splash showed some other kind of dialog last.
        ConfirmDialog retry = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(retry.isShowing());
        TextView confirm = retry.findViewById(R.id.tv_confirm);
        assertEquals(app.getString(R.string.click_retry), confirm.getText().toString());

        // The server restarts on the same port. The stage URLs still point there, so startServer
        // is not needed.
        server = StandInServer.start(port);
        confirm.performClick();
        // The retry is answered asynchronously, so this waits until a next screen is queued.
        AppStart.until("the screen after the splash", () -> shadowOf(app).peekNextStartedActivity() != null);
        AppStart.follow(shadowOf(app).getNextStartedActivity());
        assertTrue(AppStart.OPENED.stream().anyMatch(c -> c.get() instanceof MainActivity));
    }

    /** The tabs of the main page the start opened. */
    private static String mainTabs() {
        // findFirst().get() throws if the flow never opened MainActivity.
        MainActivity main = (MainActivity) AppStart.OPENED.stream().filter(c -> c.get() instanceof MainActivity).findFirst().get().get();
        // Only BaseFragment subclasses count as tabs. Other fragments the support manager holds
        // are left out.
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.ralrobex.lib_base.base.BaseFragment)
                .map(f -> f.getClass().getSimpleName()).collect(Collectors.toList()).toString();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Service> serviceClass(Intent intent) throws ClassNotFoundException {
        // The cast is unchecked. A class that is not a Service only fails later, in buildService.
        return (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
    }

    @Test
    public void routesAndProvidersResolveAndUnknownOnesAnswerNull() {
        assertTrue(ServiceLocator.getMainProvider() instanceof MainProviderImp);
        assertEquals("MainActivity", ServiceLocator.getMainProvider().getMainActivityName());
        Intent main = RouteNavigator.createActivityIntent(app, "/main/main_activity");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertNull(RouteNavigator.createActivityIntent(app, "/nowhere/activity"));
        // A provider whose module is not in the build resolves to null.
        assertNull(ServiceLocator.getTbkProvider()); // a module this app doesn't have
    }
}
