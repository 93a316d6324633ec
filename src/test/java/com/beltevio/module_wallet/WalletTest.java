package com.beltevio.module_wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.beltevio.module_wallet.ui.WithOkActivity;
import com.beltevio.module_wallet.ui.WithdrawActivity;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.ralrobex.server.ServerState;
import com.ralrobex.server.StandInServer;
import com.ralrobex.start.AppStart;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The mine tab's balance and the withdraw page, against the server stand-in's account of 6 yuan in coins. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private StandInServer server;
    private ServerState.User user;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppStart.startServer();
        ApiHelper.getRequest().appInit().blockingFirst();
        user = server.state().users().get(0);
        // After this credit the balance is 60000, the 6 yuan of the class comment, so a yuan is
        // 10000 coins.
        server.state().credit(user, 60000);
        user.thirdId = "wx-1"; // the account's WeChat is bound, and WeChat is installed
        UMShareAPI.setInstalled(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void mineTabShowsTheServersBalance() throws Exception {
        Fragment mine = AppStart.showFragment("/wallet/fragment_mine");
        assertEquals("60000", ((TextView) mine.getView().findViewById(R.id.tv_coin)).getText().toString());
    }

    @Test
    public void withdrawWithinTheBalancePaysAndOverItIsRefused() throws Exception {
        Activity page = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        // Lets the option list load before its positions are looked up.
        AppStart.settle();
        RecyclerView options = page.findViewById(R.id.rv_withdraw_list); // 1, 5 and 10 yuan

        // Position 2 is 10 yuan, 100000 coins against 60000, so it is refused and neither the
        // balance nor the server's withdrawals change.
        options.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_withdraw).performClick();
        AppStart.settle();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("金币不足"));
        assertEquals(60000, user.coin);
        assertTrue(server.state().withdrawals().isEmpty());

        // Position 1 is 5 yuan, 50000 coins, leaving 60000 - 50000 = 10000.
        options.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_withdraw).performClick();
        AppStart.settle();
        assertEquals(10000, user.coin);
        assertEquals(5.0, server.state().withdrawals().get(0).money, 0.001);
        // Other activities may be started first, so this skips ahead to the success page. If none
        // is found, getNextStartedActivity returns null and the loop throws, failing the test.
        Intent next = shadowOf(app).getNextStartedActivity();
        while (next.getComponent() == null || !next.getComponent().getClassName().equals(WithOkActivity.class.getName())) {
            next = shadowOf(app).getNextStartedActivity();
        }
    }
}
