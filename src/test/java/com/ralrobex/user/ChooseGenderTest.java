package com.ralrobex.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;

import com.ralrobex.beltevio_api.LoginSession;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.ralrobex.module_main.ui.MainActivity;
import com.ralrobex.server.StandInServer;
import com.ralrobex.start.AppStart;
import com.ralrobex.user.ui.ChooseGenderActivity;
import com.ralrobex.user.ui.LoginActivity;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A WeChat sign-in whose account has no gender goes through the gender page (alone in its class: ARouter keeps its first Application). */
@RunWith(RobolectricTestRunner.class)
public class ChooseGenderTest {

    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppStart.startServer();
        ApiHelper.getRequest().appInit().blockingFirst(); // the device's visitor, as the launcher makes it
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The intent of the page that started() last found. It is reused to build that page with the
     * extras the app put in it.
     */
    private Intent lastStarted;

    /** Whether the app started the page since the last look (the pages started before it are passed over). */
    private boolean started(Class<? extends Activity> page) {
        // getNextStartedActivity removes each intent it returns, so pages skipped here cannot be
        // found again. When the queue is empty this returns false, and until() asks again.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && page.getName().equals(next.getComponent().getClassName())) {
                lastStarted = next;
                return true;
            }
        }
        return false;
    }

    @Test
    public void wechatSignInWithoutAGenderAsksForItThenOpensTheMainPage() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.cb_tips)).setChecked(true);
        // sex "0" gives an empty gender, so the signed-in account has none and the app must ask
        // for it.
        UMShareAPI.setNextAuthResult(UserAccountTest.wechat("0"));
        login.findViewById(R.id.cl_we_chat_login).performClick();
        AppStart.until("the gender page", () -> started(ChooseGenderActivity.class));

        // Built from the started intent rather than a bare one, so the gender page gets the extras
        // the login page passed on, such as "rurl".
        Activity gender = Robolectric.buildActivity(ChooseGenderActivity.class, lastStarted).setup().get();
        gender.findViewById(R.id.tv_female).performClick();
        AppStart.until("the main page", () -> started(MainActivity.class));
        assertEquals("origin", lastStarted.getStringExtra("rurl")); // the login page's return url, handed on
        // Choosing female must store "2" both in the local session and on the server.
        assertEquals("2", LoginSession.getLoginInfo().sex);
        assertEquals("2", server.state().findByThirdId("wx-union").sex);
    }
}
