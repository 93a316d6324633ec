package com.dalsanex.module_luck_draw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalsanex.module_luck_draw.ui.LuckDrawAnimationActivity;
import com.dalsanex.module_luck_draw.ui.PrizeCenterActivity;
import com.dalsanex.module_luck_draw.ui.RewardActivity;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.ralrobex.server.ServerState;
import com.ralrobex.server.StandInServer;
import com.ralrobex.start.AppStart;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LuckDrawTest {

    @Test
    public void aDrawAfterItsVideoGivesOnePieceAndShowsTheReward() throws Exception {
        StandInServer server = AppStart.startServer();
        try {
            Application app = RuntimeEnvironment.getApplication();
            ApiHelper.getRequest().appInit().blockingFirst();
            ServerState.User user = server.state().users().get(0);
            // LuckDrawFragment's draw button opens the draw with the index's scenes, for item 1
            Intent intent = new Intent(app, LuckDrawAnimationActivity.class).putExtra("videoSceneId", "patch_bonus_all_video")
                    .putExtra("flowSceneId", "patch_bonus_all_pic").putExtra("itemId", 1);
            Robolectric.buildActivity(LuckDrawAnimationActivity.class, intent).setup();
            AppStart.until("the reward page", () -> {
                Intent next = shadowOf(app).peekNextStartedActivity();
                return next != null && RewardActivity.class.getName().equals(next.getComponent().getClassName());
            });
            AppStart.settle();
            int[] pieces = user.patches.get(1);
            assertEquals(1, pieces[0] + pieces[1] + pieces[2] + pieces[3]);
        } finally {
            server.stop();
        }
    }

    @Test
    public void thePrizeCenterListsThePrizesAndEmptiesWhenNoneAreLeft() throws Exception {
        StandInServer server = AppStart.startServer();
        try {
            Application app = RuntimeEnvironment.getApplication();
            ApiHelper.getRequest().appInit().blockingFirst();
            Map<String, Object> prize = new HashMap<>();
            prize.put("id", 1);
            prize.put("money", "1");
            prize.put("title", "1元现金");
            prize.put("status", "1");
            ServerState.User user = server.state().users().get(0);
            user.prizes.add(prize);

            Fragment luckDraw = AppStart.showFragment("/lock_draw/fragment_luck_draw");
            AppStart.settle();
            luckDraw.getView().findViewById(R.id.iv_prize_center).performClick();
            ActivityController<PrizeCenterActivity> page =
                    Robolectric.buildActivity(PrizeCenterActivity.class, shadowOf(app).getNextStartedActivity()).setup();
            RecyclerView list = page.get().findViewById(R.id.rv_prize_list);
            AppStart.until("the prize", () -> list.getAdapter().getItemCount() == 1);

            user.prizes.clear(); // the last prize gone; back on the page, it refreshes
            page.pause().resume();
            View emptyTips = page.get().findViewById(R.id.tv_tips);
            AppStart.until("the empty tips", () -> emptyTips.getVisibility() == View.VISIBLE);
            assertEquals(0, list.getAdapter().getItemCount());
        } finally {
            server.stop();
        }
    }
}
