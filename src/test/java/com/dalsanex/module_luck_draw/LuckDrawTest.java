package com.dalsanex.module_luck_draw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dalsanex.module_luck_draw.ui.LuckDrawAnimationActivity;
import com.dalsanex.module_luck_draw.ui.RewardActivity;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.ralrobex.server.ServerState;
import com.ralrobex.server.StandInServer;
import com.ralrobex.start.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A draw after its video gives exactly one patch piece for item 1 and opens the reward page.
 */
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
            // The wait ends only when the next started activity is the reward page.
            AppStart.until("the reward page", () -> {
                Intent next = shadowOf(app).peekNextStartedActivity();
                return next != null && RewardActivity.class.getName().equals(next.getComponent().getClassName());
            });
            // Settled once more before the server's counts are read.
            AppStart.settle();
            // Four piece counts for item 1. Whichever piece is drawn, their sum is 1.
            int[] pieces = user.patches.get(1);
            assertEquals(1, pieces[0] + pieces[1] + pieces[2] + pieces[3]);
        } finally {
            server.stop();
        }
    }
}
