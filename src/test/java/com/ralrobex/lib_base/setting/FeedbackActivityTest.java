package com.ralrobex.lib_base.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ralrobex.beltevio_api.net.NetWorkManager;
import com.ralrobex.lib_base.R;
import com.ralrobex.lib_common.AppGlobals;
import com.ralrobex.lib_common.route.RouteNavigator;
import com.ralrobex.lib_common.util.CryptoUtil;

import java.net.URLDecoder;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.msgpack.jackson.dataformat.MessagePackFactory;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Feedback is posted to the server; empty text never leaves the phone. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    private final MockWebServer server = new MockWebServer();
    private FeedbackActivity activity;

    @Before
    public void setUp() throws Exception {
        server.start();
        AppGlobals.Stage.sStage4 = server.url("/api/").toString();
        NetWorkManager.refreshBaseUrl();
        activity = Robolectric.buildActivity(FeedbackActivity.class,
                RouteNavigator.createActivityIntent(RuntimeEnvironment.getApplication(), "/base/activity_feedback")).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void submit(String content, String contact) {
        ((EditText) activity.findViewById(R.id.et_content)).setText(content);
        ((EditText) activity.findViewById(R.id.et_connect)).setText(contact);
        activity.findViewById(R.id.iv_feedback).performClick();
    }

    @Test
    public void postsTheTextAndContact() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"code\":0,\"msg\":\"\",\"data\":{\"uid\":\"7\"}}"));
        submit("计步不准 ", "12345");
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/api/feedback", request.getRequestUrl().encodedPath());
        String text = URLDecoder.decode(request.getBody().readUtf8().replaceFirst("^text=", ""), "UTF-8");
        Map<?, ?> params = new ObjectMapper(new MessagePackFactory()).readValue(CryptoUtil.decryptAes(text), Map.class);
        assertEquals("计步不准", params.get("msg"));
        assertEquals("12345", params.get("qq"));
    }

    @Test
    public void refusesEmptyTextAndMissingContact() throws Exception {
        submit("   ", "12345");
        assertEquals("请输入要反馈的内容", ShadowToast.getTextOfLatestToast());
        submit("好用", "");
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.takeRequest(200, TimeUnit.MILLISECONDS));
    }
}
