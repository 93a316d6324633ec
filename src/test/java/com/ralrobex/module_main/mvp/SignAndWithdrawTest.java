package com.ralrobex.module_main.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ralrobex.beltevio_api.bean.main.CashOutListBean;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.ralrobex.beltevio_api.bean.main.DailySignAwardBean;
import com.ralrobex.beltevio_api.bean.main.WithdrawStatusBean;
import com.ralrobex.module_main.mvp.contract.DailySignAwardContract;
import com.ralrobex.module_main.mvp.contract.WithdrawContract;
import com.ralrobex.module_main.mvp.presenter.DailySignAwardPresenter;
import com.ralrobex.module_main.mvp.presenter.WithdrawPresenter;
import com.ralrobex.module_main.R;
import com.ralrobex.module_main.ui.LoadingSplashActivity;
import com.ralrobex.server.StandInServer;
import com.ralrobex.start.AppStart;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Daily sign-in and the newcomer withdrawal, through the main page's presenters and the server. */
@RunWith(RobolectricTestRunner.class)
public class SignAndWithdrawTest {

    private StandInServer server;
    /**
     * Each callback adds exactly one entry, so the list's size counts the answers received so far.
     */
    private final List<String> seen = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = AppStart.startServer();
        ApiHelper.getRequest().appInit().blockingFirst(); // as the launcher does: the device's visitor account
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * This settles up to 100 times, at least 15 s of sleeping, and then asserts an exact count. An
     * extra answer fails just as a missing one does.
     */
    private void await(int answers) throws InterruptedException {
        for (int i = 0; i < 100 && seen.size() < answers; i++) {
            AppStart.settle();
        }
        assertEquals(answers, seen.size());
    }

    @Test
    public void signInIsRewardedOnceADay() throws Exception {
        DailySignAwardPresenter presenter = new DailySignAwardPresenter();
        presenter.attachView(new DailySignAwardContract.View() {
            @Override
            public void showDailySignAward(DailySignAwardBean bean) {
                seen.add("reward " + bean.getAward);
            }

            @Override
            public void showDailySignAwardError(Throwable e) {
                seen.add("refused " + e.getMessage());
            }
        });
        presenter.dailySignAward("1");
        await(1);
        // A second sign-in on the same day is refused with the server's message.
        presenter.dailySignAward("1");
        await(2);
        assertEquals("reward 100", seen.get(0));
        assertEquals("refused 今天已经签到过了，明天再来吧", seen.get(1));
    }

    @Test
    public void newcomerWithdrawsOnceAndTheStatusFollows() throws Exception {
        WithdrawPresenter presenter = new WithdrawPresenter();
        presenter.attachView(new WithdrawContract.View() {
            @Override
            public void onCashOutList(CashOutListBean data) {
                seen.add("balance " + data.total);
            }

            @Override
            public void onWithdrawDone() {
                seen.add("done");
            }

            @Override
            public void showMessage(String msg) {
                seen.add("refused");
            }

            @Override
            public void onWithdrawStatus(WithdrawStatusBean data) {
                seen.add("status " + data.withDrawStatus);
            }
        });
        presenter.cashOutList();
        await(1);
        // The withdrawal takes the 0.30 balance. After it the status reads 1, a second submit is
        // refused, and the balance is 0.00.
        presenter.submitWithdraw();
        await(2);
        presenter.withdrawStatus();
        await(3);
        presenter.submitWithdraw();
        await(4);
        presenter.cashOutList();
        await(5);
        assertEquals("[balance 0.30, done, status 1, refused, balance 0.00]", seen.toString());
    }

    @Test
    public void skippingTheWithdrawLoadingPageBeforeTheStatusCameKeepsItOpen() throws Exception {
        // The server is stopped before the activity is built, so the status request cannot be
        // answered.
        server.stop(); // no withdraw status can come
        LoadingSplashActivity loading = Robolectric.buildActivity(LoadingSplashActivity.class).setup().get();
        AppStart.settle();
        loading.findViewById(R.id.tv_click_in_app).performClick();
        // Tapping skip before the status arrived leaves the page open.
        assertFalse(loading.isFinishing());
    }
}
