package com.ralrobex.lib_base.interceptor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrobex.beltevio_api.LoginSession;
import com.ralrobex.beltevio_api.bean.LoginInfoBean;
import com.ralrobex.lib_common.route.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Guarded pages wait for the WeChat binding an account still needs; others go straight on. */
@RunWith(RobolectricTestRunner.class)
public class LoginInterceptorTest {

    /**
     * Each callback appends here, so the list shows outcomes in call order.
     */
    private final List<String> outcome = new ArrayList<>();
    private final InterceptorCallback callback = new InterceptorCallback() {
        @Override
        public void onContinue(Postcard postcard) {
            outcome.add("continue " + postcard.getPath());
        }

        @Override
        public void onInterrupt(Throwable exception) {
            outcome.add("interrupt " + exception.getMessage());
        }
    };

    /**
     * needBind "1" makes needThirdBind() true. With "0", guarded pages go straight on.
     */
    private void login(String needBind) {
        LoginInfoBean info = new LoginInfoBean();
        info.uid = "u1";
        info.needBind = needBind;
        LoginSession.saveLoginInfo(info);
    }

    @Test
    public void guardedPageWaitsForBindingOrContinues() {
        login("1");
        assertEquals(true, ServiceLocator.getLoginInfoProvider().needThirdBind());
        new LoginInterceptor().process(ARouter.getInstance().build("/wallet/activity_withdraw"), callback);
        // The binding attempt ends on the main looper, so it is drained before the outcome is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[interrupt 取消授权]", outcome.toString()); // no WeChat answer on this host: cancelled

        outcome.clear();
        login("0");
        // Without a pending binding, the callback runs before process returns, and no looper
        // draining is needed.
        new LoginInterceptor().process(ARouter.getInstance().build("/wallet/activity_withdraw"), callback);
        assertEquals("[continue /wallet/activity_withdraw]", outcome.toString());
    }

    @Test
    public void unguardedPagesAndOptionalScratchCardsContinue() {
        login("1");
        // Even with a binding pending, these pages are not held back: the settings page, the web
        // page at path "rank" and a scratch card with needLogin false.
        new LoginInterceptor().process(ARouter.getInstance().build("/base/setting_activity"), callback);
        new LoginInterceptor().process(ARouter.getInstance().build("/base/webview_activity").withString("path", "rank"), callback);
        new LoginInterceptor().process(ARouter.getInstance().build("/welfare/scratch_card2").withBoolean("needLogin", false), callback);
        assertEquals("[continue /base/setting_activity, continue /base/webview_activity, continue /welfare/scratch_card2]",
                outcome.toString());
    }
}
