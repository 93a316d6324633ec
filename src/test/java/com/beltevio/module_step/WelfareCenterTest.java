package com.beltevio.module_step;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralrobex.beltevio_api.net.ApiHelper;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.lib_report.service.ReportService;
import com.ralrobex.server.ServerState;
import com.ralrobex.server.StandInServer;
import com.ralrobex.start.AppStart;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The welfare center shows the server's banner and tasks; a tapped task opens its page and is done once. */
@RunWith(RobolectricTestRunner.class)
public class WelfareCenterTest {

    @Test
    public void welfareCenterListsTheServersTasksAndATappedTaskIsDoneOnce() throws Exception {
        StandInServer server = AppStart.startServer();
        // The server is started per test and stopped in finally, so a failed assertion still shuts
        // it down.
        try {
            Application app = RuntimeEnvironment.getApplication();
            // blockingFirst waits for the init response before any page is built.
            ApiHelper.getRequest().appInit().blockingFirst();
            // Stored before the page is built.
            SpHelper.putString(app, "sp_authorized_privacy", "1");
            ServerState.User user = server.state().users().get(0);
            WelfareCenterActivity center = Robolectric.buildActivity(WelfareCenterActivity.class).setup().get();
            RecyclerView daily = center.findViewById(R.id.rv_recommend_activity);
            AppStart.until("the daily tasks", () -> daily.getChildCount() == 1);
            assertEquals(View.VISIBLE, center.findViewById(R.id.iv_banner).getVisibility());
            assertEquals("看看今日资讯", ((TextView) daily.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
            // Read before the click: the server credits this same user object, and the check below
            // expects exactly 100 more.
            int coins = user.coin;
            daily.getChildAt(0).findViewById(R.id.ll_btn).performClick(); // opens the task's page, reports the click
            // The click's effects arrive asynchronously, so this waits until at least one activity
            // has been started before draining them.
            AppStart.until("the task's page", () -> shadowOf(app).peekNextStartedActivity() != null);
            List<String> pages = new ArrayList<>();
            // The task's page need not be the first one started, so every started URL is collected
            // and searched.
            for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
                pages.add(started.getStringExtra("url"));
            }
            assertTrue("opened " + pages, pages.contains("http://127.0.0.1:" + server.port() + "/files/news.html"));
            // Robolectric only records started services, so ReportService is created and run by
            // hand for the click report to reach the server. Other services are skipped.
            for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
                if (ReportService.class.getName().equals(started.getComponent().getClassName())) {
                    Robolectric.buildService(ReportService.class, started).create().startCommand(0, 1);
                }
            }
            // The task is done only once the report is handled, so this wait comes after running
            // the service.
            AppStart.until("the task done", () -> !user.welfareTasksDone.isEmpty());
            assertEquals(coins + 100, user.coin);
        } finally {
            server.stop();
        }
    }
}
