package com.ralrobex.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrobex.beltevio_api.a.WebUrls;
import com.ralrobex.beltevio_api.LoginSession;
import com.ralrobex.beltevio_api.net.NetWorkManager;
import com.ralrobex.lib_common.AppGlobals;
import com.ralrobex.lib_common.route.RouteNavigator;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.server.StandInServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The README's start command (`mvn -B -ntp test -Pstart [-Dtab=mine] [-Droute=/base/setting_activity]`): starts the
 * server stand-in on the port src/main/res/values/config.xml names, lets Robolectric start the
 * Application, opens the launcher Activity and follows the app's own flow, printing each screen's class
 * and visible texts. Like a user, it taps "同意" on the privacy dialog; -Dtab stores the tab MainActivity opens
 * on; with -Droute it opens that route (an Activity, or a fragment in a host activity) once the main page is up. Host side only: every decision is the app's.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /**
     * This is the fixed port the start run uses, the one src/main/res/values/config.xml names.
     */
    private static final int PORT = 18080;

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start(PORT);
        try {
            Application app = RuntimeEnvironment.getApplication();
            String tab = System.getProperty("tab", "");
            if (!tab.isEmpty()) { // the stored default tab MainActivity opens on
                SpHelper.put(app, "sp_home_default_tab", tab);
            }
            Activity screen = follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            String route = System.getProperty("route", "");
            if (!route.isEmpty() && screen != null) {
                Postcard postcard = ARouter.getInstance().build(route);
                // Completing the postcard fills in its route type, so a fragment route can be told
                // apart from an activity route before anything is opened.
                LogisticsCenter.completion(postcard);
                if (postcard.getType() == RouteType.FRAGMENT) {
                    print(showFragment(route).getActivity());
                } else {
                    RouteNavigator.navigateToPath("start", route);
                    settle(); // ARouter runs its interceptors off the main thread
                    follow(shadowOf(app).getNextStartedActivity());
                }
            }
        } finally {
            server.stop();
        }
    }

    /** For tests: a stand-in server on a free port, with the app's stage URLs switched to it. */
    public static StandInServer startServer() throws Exception {
        // Port 0 lets the system pick a free port, so the tests do not depend on the fixed one.
        StandInServer server = StandInServer.start(0);
        LoginSession.clearLoginInfo(); // a new server knows no account: the kept login (static, outliving Robolectric's reset) goes
        AppGlobals.Stage.sStage4 = server.baseUrl();
        AppGlobals.Stage.sStage5 = server.reportUrl();
        AppGlobals.Stage.sStage6 = server.pvUrl();
        WebUrls.LIFE_TIPS_JSON_URL = "http://127.0.0.1:" + server.port() + StandInServer.LIFE_TIPS_PATH;
        // The network client is rebuilt after the stage URL changes, so requests go to this
        // server.
        NetWorkManager.refreshBaseUrl();
        return server;
    }

    /** Every screen {@link #follow} opened, oldest first. */
    public static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();

    /** Opens the intent and every screen the app opens from it; returns the last one. */
    public static Activity follow(Intent intent) throws InterruptedException {
        Activity last = null;
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<? extends Activity> previous = null;
        // The next activity each screen starts becomes the next intent. The walk ends when a
        // screen starts none.
        while (intent != null) {
            if (intent.getComponent() == null) { // a system screen (settings, browser): outside the app
                System.out.println("[system] " + intent.getAction());
                break;
            }
            Class<? extends Activity> type = activityClass(intent);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            // The screen left behind is paused and stopped once the new one is set up. It is
            // destroyed only if it finished itself, and it stays in OPENED either way.
            if (previous != null) { // the screen left behind goes to the background, or away if it finished
                previous.pause().stop();
                if (previous.get().isFinishing()) {
                    previous.destroy();
                }
            }
            previous = controller;
            OPENED.add(controller);
            Activity activity = controller.get();
            last = activity;
            // A screen gets up to 60 settles, at least 9 s of sleeping, to finish or start
            // another. A screen that does neither is printed and ends the walk.
            for (int step = 0; step < 60; step++) {
                settle();
                if (tapAgree(activity)) {
                    System.out.println("[user] taps 同意 on the privacy dialog");
                }
                // peek leaves the intent queued for getNextStartedActivity below.
                if (activity.isFinishing() || shadowOf(app).peekNextStartedActivity() != null) {
                    break;
                }
            }
            print(activity);
            intent = shadowOf(app).getNextStartedActivity();
        }
        return last;
    }

    /** Opens a routed fragment as MainActivity hosts a tab: made by its route, shown in an activity. */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F showFragment(String route) throws InterruptedException {
        // For a fragment route, navigation() returns a new instance rather than opening a screen.
        Fragment fragment = (Fragment) ARouter.getInstance().build(route).navigation();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, before settle runs.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        return (F) fragment;
    }

    /** Settles until the condition holds (timers on Rx threads tick in real time); fails after 30 s. */
    public static void until(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each settle, so one that already holds returns without
        // settling.
        for (long end = System.currentTimeMillis() + 30_000; !condition.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            settle();
        }
    }

    /** Runs what the main looper has due and gives network threads time to answer. */
    public static void settle() throws InterruptedException {
        // Each of the five rounds sleeps 30 ms so network threads can answer, then runs 200 ms of
        // the main looper's work. That adds up to 150 ms of real time and 1 s of looper time.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean tapAgree(Activity activity) {
        for (View root : roots(activity)) {
            View agree = root.findViewById(com.ralrobex.module_main.R.id.tv_agree);
            // isShown requires the view and all its ancestors to be visible, so a hidden agree
            // button is never tapped.
            if (agree != null && agree.isShown()) {
                agree.performClick();
                return true;
            }
        }
        return false;
    }

    static List<View> roots(Activity activity) {
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                // A DialogFragment whose dialog is not created yet has no window to search.
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                    roots.add(((DialogFragment) f).getDialog().getWindow().getDecorView());
                }
            }
        }
        return roots;
    }

    static void print(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (View root : roots(activity)) {
            collect(root, texts);
        }
        System.out.println("[screen] " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finished)" : "") + " " + texts);
    }

    private static void collect(View view, List<String> texts) {
        // Views that are invisible or gone are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
