package com.ralrobex.lib_base.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.ralrobex.beltevio_api.net.ApiHelper;
import com.ralrobex.lib_base.R;
import com.ralrobex.lib_common.route.RouteNavigator;
import com.ralrobex.server.ServerState;
import com.ralrobex.server.StandInServer;
import com.ralrobex.start.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Feedback is kept by the server with the user; empty text never leaves the phone. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    private StandInServer server;
    private ServerState.User user;
    private FeedbackActivity activity;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startServer();
        // appInit reaches the server before its first user is read and the feedback screen opens.
        ApiHelper.getRequest().appInit().blockingFirst();
        user = server.state().users().get(0);
        activity = Robolectric.buildActivity(FeedbackActivity.class,
                RouteNavigator.createActivityIntent(RuntimeEnvironment.getApplication(), "/base/activity_feedback")).setup().get();
    }

    @After
    public void tearDown() {
        // Each test starts its own server, so each must stop it.
        server.stop();
    }

    private void submit(String content, String contact) {
        ((EditText) activity.findViewById(R.id.et_content)).setText(content);
        ((EditText) activity.findViewById(R.id.et_connect)).setText(contact);
        activity.findViewById(R.id.iv_feedback).performClick();
    }

    @Test
    public void keepsTheTextAndContact() throws Exception {
        // The trailing space is trimmed before sending, and the contact is kept under "qq".
        submit("计步不准 ", "12345");
        // Submitting goes over the network, so this waits until the server holds the feedback.
        AppStart.until("the feedback kept", () -> !user.feedbacks.isEmpty());
        assertEquals("计步不准", user.feedbacks.get(0).get("msg"));
        assertEquals("12345", user.feedbacks.get(0).get("qq"));
    }

    @Test
    public void refusesEmptyTextAndMissingContact() throws Exception {
        // Text of spaces only counts as empty, and an empty contact is refused next. Each check
        // stops the send with a toast.
        submit("   ", "12345");
        assertEquals("请输入要反馈的内容", ShadowToast.getTextOfLatestToast());
        submit("好用", "");
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        // Any request still in flight finishes first, so an empty list shows that nothing was
        // sent.
        AppStart.settle();
        assertTrue(user.feedbacks.isEmpty());
    }
}
