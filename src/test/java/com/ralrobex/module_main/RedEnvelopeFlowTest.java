package com.ralrobex.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.ralrobex.beltevio_api.FlowState;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.ralrobex.module_main.ui.NewWithdrawResultActivity;
import com.ralrobex.module_main.ui.RedEnvelopeGuideResultActivity;
import com.ralrobex.server.ServerState;
import com.ralrobex.server.StandInServer;
import com.ralrobex.start.AppStart;

import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The newcomer's red-envelope flow after the first withdrawal, page by page (alone in its class: ARouter keeps its first Application). */
@RunWith(RobolectricTestRunner.class)
public class RedEnvelopeFlowTest {

    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppStart.startServer();
        // This blocks until appInit answers, so the visitor exists before the withdraw request is
        // made.
        ApiHelper.getRequest().appInit().blockingFirst(); // the device's visitor, as the launcher makes it
        AppStart.OPENED.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void eachEnvelopeShowsItsAmountIsPaidOnceAndTheFlowEnds() throws Exception {
        // The device's visitor is the server's first user.
        ServerState.User user = server.state().users().get(0);
        ApiHelper.getRequest().newWithdraw().blockingFirst(); // 提现成功: the newcomer's 0.3 yuan leave the cash
        // cashFen is in fen. The newcomer's 0.3 yuan is 30 fen, and the withdrawal takes all of
        // it.
        assertEquals(0, user.cashFen);

        Activity page = AppStart.follow(new Intent(app, NewWithdrawResultActivity.class)); // pays stage 0
        // There are three stages, each expected to start on NewWithdrawResultActivity.
        for (int stage = 0; stage < 3; stage++) {
            assertTrue(page.toString(), page instanceof NewWithdrawResultActivity);
            page.findViewById(R.id.tv_confirm).performClick(); // 继续赚钱 → the guide → its envelope's result
            AppStart.settle();
            page = AppStart.follow(shadowOf(app).getNextStartedActivity());
            while (!(page instanceof NewWithdrawResultActivity)) { // a page whose countdown ticks in real time may outlast follow
                Activity last = page;
                AppStart.until(last + " moving on", last::isFinishing);
                AppStart.settle();
                Intent next = shadowOf(app).getNextStartedActivity();
                // No next page means the flow has ended, so page stays the last result screen.
                if (next == null) {
                    break;
                }
                page = AppStart.follow(next);
            }
        }
        assertEquals("[恭喜你获得0.2元, 恭喜你获得0.3元, 恭喜你获得0.5元]", AppStart.OPENED.stream()
                .filter(c -> c.get() instanceof RedEnvelopeGuideResultActivity)
                .map(c -> ((TextView) c.get().findViewById(R.id.tv_title)).getText().toString())
                .collect(Collectors.toList()).toString());
        // The envelopes pay 0.2, 0.3 and 0.5 yuan, which is 20 + 30 + 50 fen, each exactly once.
        assertEquals(20 + 30 + 50, user.cashFen);
        // The server records the user as having passed all three stages.
        assertEquals(3, user.flowStage);
        assertTrue(page instanceof RedEnvelopeGuideResultActivity && page.isFinishing()); // back to the main page
        assertTrue(FlowState.flowEnded);
    }
}
