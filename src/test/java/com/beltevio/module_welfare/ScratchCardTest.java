package com.beltevio.module_welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralrobex.beltevio_api.bean.AppIndexBean;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.ralrobex.server.ServerState;
import com.ralrobex.server.StandInServer;
import com.ralrobex.start.AppStart;
import com.beltevio.module_welfare.ui.ScratchCardActivity3;
import com.beltevio.module_welfare.ui.widget.ScratchDoubleRewardDialogActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Scratch cards: a card pays its listed money once, a video pays it again, and the server refuses
 * the same card a second time.
 */
@RunWith(RobolectricTestRunner.class)
public class ScratchCardTest {

    @Test
    public void aTurnedCardPaysOnceAndItsRewardDoublesByVideo() throws Exception {
        StandInServer server = AppStart.startServer();
        try {
            Application app = RuntimeEnvironment.getApplication();
            ApiHelper.getRequest().appInit().blockingFirst();
            // The index gives the card's id and its listed money, which the paid reward is checked
            // against.
            AppIndexBean index = ApiHelper.getRequest().appIndex().blockingFirst().getData();
            ServerState.User user = server.state().users().get(0);
            // Balance before the card, the base for both the single and the doubled reward.
            int coins = user.coin;

            // the card list's tap opens the flip-card page (sceneType "1") with the card's id (RouteNavigator.navigateToScratchCard)
            Intent intent = new Intent(app, ScratchCardActivity3.class).putExtra("cardId", index.list.get(0).itemId);
            Activity page = Robolectric.buildActivity(ScratchCardActivity3.class, intent).setup().get();
            AppStart.settle();
            View back = page.findViewById(R.id.iv_card_back);
            back.performClick(); // turns the card over
            AppStart.until("the scratched card's reward", () -> user.coin > coins);
            // Measured as a difference, so the starting balance does not matter.
            int reward = user.coin - coins;
            // The index holds money as a string, so it is parsed before comparing with the coins
            // paid.
            assertEquals(Integer.parseInt(index.list.get(0).money), reward);

            back.performClick(); // already turned: nothing more is paid
            AppStart.settle();
            assertEquals(coins + reward, user.coin);

            // Fails with a NullPointerException if no activity with a component was ever started.
            Intent rewardIntent = shadowOf(app).getNextStartedActivity();
            while (rewardIntent.getComponent() == null) { // the page's permission request comes first
                rewardIntent = shadowOf(app).getNextStartedActivity();
            }
            assertEquals(ScratchDoubleRewardDialogActivity.class.getName(), rewardIntent.getComponent().getClassName());
            Activity dialog = Robolectric.buildActivity(ScratchDoubleRewardDialogActivity.class, rewardIntent).setup().get();
            dialog.findViewById(R.id.ll_double).performClick(); // watches the video: the reward once more
            // The video pays the reward once more: with 100 coins and a reward of 50 the total
            // ends at 100 + 2 × 50 = 200.
            AppStart.until("the doubled reward", () -> user.coin == coins + 2 * reward);

            // the same card on a new page: the server refuses it, and the page says why
            Activity again = Robolectric.buildActivity(ScratchCardActivity3.class, intent).setup().get();
            AppStart.settle();
            again.findViewById(R.id.iv_card_back).performClick();
            AppStart.settle();
            assertEquals("这张卡片已经刮过了", ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop();
        }
    }

    @Test
    public void theListOpensTurnOverCardsWhenTheServerSwitchesToThem() throws Exception {
        StandInServer server = AppStart.startServer();
        try {
            ApiHelper.getRequest().appInit().blockingFirst();
            // Switched after init and before the list is shown, so the list's request already sees
            // the turn-over style.
            server.state().setEndlessCardStyle(true);
            Fragment list = AppStart.showFragment("/welfare/fragment_welfare");
            RecyclerView cards = list.getView().findViewById(R.id.rv_card);
            // Cards come from the server, so the wait comes before the first child is tapped.
            AppStart.until("the cards", () -> cards.getChildCount() > 0);
            cards.getChildAt(0).performClick();
            AppStart.settle();
            List<String> opened = new ArrayList<>();
            // Intents without a component are recorded by their action, so the failure message
            // lists every started screen.
            for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                opened.add(started.getComponent() == null ? started.getAction() : started.getComponent().getClassName());
            }
            assertTrue("opened " + opened, opened.contains(ScratchCardActivity3.class.getName()));
        } finally {
            server.stop();
        }
    }
}
