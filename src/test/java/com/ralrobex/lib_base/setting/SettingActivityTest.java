package com.ralrobex.lib_base.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.text.TextUtils;
import android.widget.TextView;

import com.ralrobex.beltevio_api.LoginSession;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.ralrobex.lib_base.R;
import com.ralrobex.lib_common.AppGlobals;
import com.ralrobex.server.StandInServer;
import com.ralrobex.start.AppStart;
import com.ralrobex.user.UserAccountTest;
import com.ralrobex.user.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Logging out and switching the server stage both clear the saved login.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void logoutAndStageSwitchClearTheSession() throws Exception {
        StandInServer server = AppStart.startServer();
        try {
            Application app = RuntimeEnvironment.getApplication();
            ApiHelper.getRequest().appInit().blockingFirst();
            UserAccountTest.logIn(server);
            String uid = LoginSession.getLoginInfo().uid;
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
            // The settings page shows the logged-in uid.
            assertEquals("UID：" + uid, ((TextView) settings.findViewById(R.id.tv_device_token)).getText().toString());
            settings.findViewById(R.id.tv_logout).performClick();
            // The login page starts asynchronously. Peeking leaves the intent in place for
            // getNextStartedActivity below.
            AppStart.until("the login page", () -> shadowOf(app).peekNextStartedActivity() != null);
            assertTrue(TextUtils.isEmpty(LoginSession.getLoginInfo().uid));
            assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

            // A fresh login gives the stage switch a session to clear.
            UserAccountTest.logIn(server);
            settings.selectDialogItemClick(1, "测试环境"); // the debug row's stage choice
            // Choosing that stage sets the API stage field to sDev.
            assertEquals(AppGlobals.Stage.sDev, AppGlobals.Stage.sStage4);
            assertTrue(TextUtils.isEmpty(LoginSession.getLoginInfo().uid));
        } finally {
            server.stop();
        }
    }
}
