package com.ralrobex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrobex.beltevio_api.LoginSession;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.ralrobex.lib_base.interceptor.LoginInterceptor;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.server.ServerState;
import com.ralrobex.server.StandInServer;
import com.ralrobex.start.AppStart;
import com.ralrobex.user.ui.UserInfoActivity;
import com.ralrobex.user.ui.VerifyCodeActivity;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The start's visitor login, phone login with an SMS code, WeChat binding and sign-in, the profile edit, against the server stand-in. */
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
        // Settled twice, so that work started during the first settle has also finished before the
        // caller looks at the page.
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
        // Lets the page's code request reach the server before its last code is read.
        AppStart.settle();
        String code = server.state().lastSmsCode(PHONE);
        // Any code other than the one sent will do. For example, "1234" is used unless that is the
        // real code, in which case "4321" is used.
        String wrong = "1234".equals(code) ? "4321" : "1234";
        // The wrong code goes first, on the same page, so the next line can check that no login
        // happened.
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

        // a phone-only account is asked to bind WeChat first: cancelled, the page stays shut; bound, it opens
        List<String> outcome = new ArrayList<>();
        // Records each outcome in call order, so the assertion can tell the first try from the
        // second.
        InterceptorCallback callback = new InterceptorCallback() {
            @Override
            public void onContinue(Postcard postcard) {
                outcome.add("continue");
            }

            @Override
            public void onInterrupt(Throwable exception) {
                outcome.add("interrupt");
            }
        };
        // No WeChat answer is queued for this first try, and it is expected to end in onInterrupt.
        new LoginInterceptor().process(ARouter.getInstance().build("/wallet/activity_withdraw"), callback);
        AppStart.settle();
        // Queued just before the second try, so the binding links "wx-union" to the phone account.
        UMShareAPI.setNextAuthResult(wechat("1"));
        new LoginInterceptor().process(ARouter.getInstance().build("/wallet/activity_withdraw"), callback);
        AppStart.settle();
        AppStart.settle();
        assertEquals("[interrupt, continue]", outcome.toString());
        assertEquals("wx-union", server.state().findByMobile(PHONE).thirdId);
    }

    /** WeChat's answer to an authorization: its user, and gender "男" when sex is "1", none when "0". */
    static Map<String, String> wechat(String sex) {
        Map<String, String> data = new HashMap<>();
        data.put("uid", "wx-union");
        data.put("openid", "wx-open");
        data.put("accessToken", "wx-token");
        data.put("name", "微信用户");
        data.put("iconurl", "");
        data.put("gender", "1".equals(sex) ? "男" : "");
        return data;
    }

    @Test
    public void theStartsVisitorBindsWechatOnTheMineTabAndSavesItsProfile() throws Exception {
        // Starts the app from its launcher intent, as the system would, so the visitor is the one
        // the start creates.
        AppStart.follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // This is the server's own record. The later asserts read its fields after the bind and
        // the save, so the server must change this object in place.
        ServerState.User visitor = server.state().findByUid(LoginSession.getLoginInfo().uid); // the login the start keeps
        assertTrue(visitor.visitor);

        Fragment mine = AppStart.showFragment("/wallet/fragment_mine");
        View bindRow = mine.getView().findViewById(com.beltevio.module_wallet.R.id.ll_bind_wechat);
        assertEquals(View.VISIBLE, bindRow.getVisibility());
        UMShareAPI.setNextAuthResult(wechat("1"));
        bindRow.performClick();
        // The row hiding is the only sign, visible here, that the bind has finished.
        AppStart.until("the bind row hides", () -> bindRow.getVisibility() == View.GONE);
        assertEquals("wx-union", visitor.thirdId);

        // Built without extras, so the page edits whoever is logged in; here that is the start's
        // visitor.
        Activity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        ((EditText) info.findViewById(R.id.et_nickname)).setText("走路达人");
        info.findViewById(R.id.tv_save).performClick();
        AppStart.settle();
        AppStart.settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("走路达人", visitor.nickname);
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
        // The nickname must reach both the server and the local user info that the app hands out.
        assertEquals("走路达人", ServiceLocator.getUserInfoProvider().getNickname());
    }
}
