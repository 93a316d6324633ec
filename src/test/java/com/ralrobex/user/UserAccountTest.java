package com.ralrobex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrobex.beltevio_api.LoginSession;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.ralrobex.lib_base.interceptor.LoginInterceptor;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.server.StandInServer;
import com.ralrobex.start.AppStart;
import com.ralrobex.user.ui.UserInfoActivity;
import com.ralrobex.user.ui.VerifyCodeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Phone login with an SMS code, the profile edit and logout, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserAccountTest {

    private static final String PHONE = "13800000000";
    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppStart.startServer();
        LoginSession.clearLoginInfo(); // statics outlive Robolectric's per-test reset: start signed out
        ApiHelper.getRequest().appInit().blockingFirst(); // the device's visitor, as the launcher makes it
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Activity submitCode(Activity page, String code) throws InterruptedException {
        ((EditText) page.findViewById(R.id.et_code)).setText(code);
        Thread.sleep(1100); // the page ignores a second tap within a second (ClickUtils)
        page.findViewById(R.id.tv_submit).performClick();
        AppStart.settle();
        AppStart.settle();
        return page;
    }

    private Activity logIn() throws InterruptedException {
        return logIn(server);
    }

    /** Opens the code page as RouteNavigator.navigateToVerifyCode does and logs in with the code sent. */
    public static Activity logIn(StandInServer server) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, VerifyCodeActivity.class).putExtra("phone", PHONE).putExtra("isLogin", true);
        Activity page = Robolectric.buildActivity(VerifyCodeActivity.class, intent).setup().get();
        AppStart.settle();
        String code = server.state().lastSmsCode(PHONE);
        String wrong = "1234".equals(code) ? "4321" : "1234";
        assertFalse(submitCode(page, wrong).isFinishing()); // a wrong code is refused: still on the page
        assertTrue(TextUtils.isEmpty(LoginSession.getLoginInfo().mobile));
        return submitCode(page, code);
    }

    @Test
    public void smsCodeLogsInAndGuardedRoutesOpen() throws Exception {
        Activity page = logIn();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(PHONE, LoginSession.getLoginInfo().mobile);
        assertEquals(PHONE, server.state().findByUid(LoginSession.getLoginInfo().uid).mobile);

        List<String> outcome = new ArrayList<>();
        new LoginInterceptor().process(ARouter.getInstance().build("/wallet/activity_withdraw"), new InterceptorCallback() {
            @Override
            public void onContinue(Postcard postcard) {
                outcome.add("continue");
            }

            @Override
            public void onInterrupt(Throwable exception) {
                outcome.add("interrupt");
            }
        });
        assertEquals("[continue]", outcome.toString());
    }

    @Test
    public void nicknameEditReachesTheServer() throws Exception {
        logIn();
        Activity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        ((EditText) info.findViewById(R.id.et_nickname)).setText("走路达人");
        info.findViewById(R.id.tv_save).performClick();
        AppStart.settle();
        AppStart.settle();
        assertEquals("走路达人", server.state().findByUid(LoginSession.getLoginInfo().uid).nickname);
        assertEquals("走路达人", ServiceLocator.getUserInfoProvider().getNickname());
    }
}
