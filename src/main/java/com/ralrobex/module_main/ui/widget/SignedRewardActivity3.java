/*
 * Reward dialog for the high_signed path that shows the parsed award amount next to a list of
 * random entries built from nr.json. initView reads the bean from the intent, fills the list,
 * starts a 3 s animation and an ad for the stored scene id, then after 3 s re-enables the receive
 * button and calls tryShowAd. tryShowAd needs both delayDone and adReady before it routes to the
 * hot-restart splash. A splash_ad_close event carrying the same scene id then clicks receive,
 * which shows another ad and finishes. Every finish posts sign_dialog_activity_result.
 */
package com.ralrobex.module_main.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralrobex.lib_base.base.BaseApplication;
import com.ralrobex.lib_base.base.BaseDialogActivity;
import com.ralrobex.lib_common.route.RouteNavigator;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.lib_common.util.AssetUtils;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.module_main.R;
import com.ralrobex.module_main.ui.newcomer.NewcomerAdapter;
import com.ralrobex.module_main.ui.newcomer.NewcomerAdapter.NewcomerItem;
import com.ralrobex.beltevio_api.bean.main.DailySignAwardBean;
import com.provider.lib_provider.user.IUserInfoProvider;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class SignedRewardActivity3 extends BaseDialogActivity {
    private ImageView closeButton;
    private ImageView receiveButton;
    private TextView tipsText;
    private NewcomerAdapter adapter;
    TextView rewardText;
    DailySignAwardBean dailySignAward;
    double rewardAmount;
    private int award;
    private String sceneId;
    private boolean delayDone;
    /**
     * Package-private; tryShowAd reads it together with delayDone.
     */
    boolean adReady;

    /**
     * Does nothing for a null context; otherwise passes path as "rurl" and the bean under
     * "dailySignAwardBean", the key initView reads.
     */
    public static void startActivity(Context context, String path, DailySignAwardBean bean) {
        if (context != null) {
            Intent intent = new Intent(context, SignedRewardActivity3.class);
            intent.putExtra("rurl", path);
            intent.putExtra("dailySignAwardBean", bean);
            context.startActivity(intent);
        }
    }

    private void startLoadingAnimator() {
        // Receive stays unclickable while the 3000 ms animation runs; the 3 s post in initView
        // makes it clickable again.
        setReceiveEnabled(false);
        final ValueAnimator numberAnimator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F}).setDuration(3000L);
        numberAnimator.addUpdateListener(new SignedRewardNumberAnimator(this));
        numberAnimator.addListener(new SignedRewardEndAnimatorListener(this));
        numberAnimator.start();
    }

    private void fillRewardList() {
        String s = String.format(Locale.getDefault(), "%.2f", rewardAmount);
        Random r = new Random();
        tipsText.setText(getString(R.string.module_main_newcomer_reward_tips,
                s,
                String.format(Locale.getDefault(), "%.2f", ((float) (9855 + r.nextInt(367))) / 100)));
        // nr.json must hold "nick" and "avatar" lists; a missing key throws NullPointerException
        // and an empty list makes nextInt throw IllegalArgumentException.
        String json = AssetUtils.readAssetFile("nr.json", this);
        Type type = new SignedRewardTypeToken(this).getType();

        Map<String, List<String>> nr = new Gson().fromJson(json, type);
        int nickLen = nr.get("nick").size();
        int avatarLen = nr.get("avatar").size();
        long currentTimeMillis = new Date().getTime();
        // 90 random entries from nr.json, spread over the last five minutes
        List<NewcomerItem> list = new ArrayList<>();
        for (int i = 0; i < 90; ++i) {
            int nameIndex = r.nextInt(nickLen);
            int avatarIndex = r.nextInt(avatarLen);
            //0.5-1.2
            float rewardMoney = (float) (0.5 + ((float) r.nextInt(8)) / 10);
            // Each entry is dated 0..299999 ms before now.
            int timeOffset = r.nextInt(5 * 60 * 1000);
            NewcomerItem item = new NewcomerItem();
            item.nick = nr.get("nick").get(nameIndex);
            item.avatarUrl = nr.get("avatar").get(avatarIndex);
            item.date = currentTimeMillis - timeOffset;
            // For example, nextInt(8) returning 3 gives 0.8, shown as "0.80" with two decimals in
            // the default locale.
            item.money = String.format(Locale.getDefault(), "%.2f", rewardMoney);
            list.add(item);
        }
        // The list is sorted before the user's own entry is inserted, so index 0 is always the
        // user whatever order the comparator produces.
        list.sort(new SignedRewardComparator(this));
        IUserInfoProvider userInfoProvider = ServiceLocator.getUserInfoProvider();
        NewcomerItem item = new NewcomerItem();
        item.nick = userInfoProvider.getNickname();
        item.avatarUrl = userInfoProvider.getAvatar();
        item.date = currentTimeMillis;
        item.money = s;
        list.add(0, item);
        adapter.submitList(list);
    }

    @Override
    public void finish() {
        super.finish();
        // Posted after super.finish() on every exit, including the early return in initView for a
        // missing bean.
        RxBus.getDefault().post("sign_dialog_activity_result", null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_main_activity_signed_reward3;
    }

    @Override
    protected void initView() {
        dailySignAward = getIntent().getParcelableExtra("dailySignAwardBean");
        // Read before the null check; it defaults to an empty string, which later selects the
        // sized-ad branch.
        sceneId = (String) SpHelper.get(this, "sp_scene_id_sign_start","");
        if (null == dailySignAward) {
            finish();
            return;
        }
        try {
            // A non-numeric getAward is caught, which leaves award at 0 and rewardAmount at 0.0.
            award = Integer.parseInt(dailySignAward.getAward);
            // Float division followed by two-place HALF_UP rounding, e.g. 12345 gives 1.2345,
            // which becomes 1.23.
            rewardAmount = new BigDecimal(award / 10000.f).setScale(2, RoundingMode.HALF_UP).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }

        TextView titleText = findViewById(R.id.tv_title);
        titleText.setText(getString(R.string.module_main_newcomer_title, getString(R.string.app_name)));
        tipsText = findViewById(R.id.tv_reward_tips);
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        adapter = new NewcomerAdapter();
        recyclerView.setAdapter(adapter);
        rewardText = findViewById(R.id.tv_reward);
        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(v -> {
            ServiceLocator.getReportServiceProvider().report(new SignedRewardCloseStats(this));
            finish();
        });
        receiveButton = findViewById(R.id.iv_receive);
        receiveButton.setOnClickListener(v -> {
            ServiceLocator.getReportServiceProvider().report(new SignedRewardCloseTypePageStats(this));
            // A different stored scene id from the one initView read into the field.
            String sceneId = SpHelper.get(v.getContext(), "sp_scene_id_magnifier_close", "").toString();
            // Shown on the previous activity because this one finishes right after.
            ServiceLocator.getCommonAdProvider().showAd(sceneId, BaseApplication.getInstance().getPreviousActivity(), new SignedRewardAdListener(this));
            finish();
        });
        ServiceLocator.getReportServiceProvider().report(new SignedRewardPageStats(this));
        // The 1 ms post defers the animation until initView has returned.
        rewardText.postDelayed(this::startLoadingAnimator,1);
        // 3000 ms matches the animator's duration, so receive becomes clickable as the count
        // finishes.
        rewardText.postDelayed(() -> {
            setReceiveEnabled(true);
            delayDone=true;
            tryShowAd();
        },3000);
        fillRewardList();
        // Scene ids containing "full" get a full-screen ad; any other, including an empty one,
        // gets a sized ad with 0 by 0 dimensions.
        if (sceneId.contains("full")) {
            ServiceLocator.getCommonAdProvider().showFullScreenAd(this, sceneId, new SignedRewardAdFinishListener(this));
        } else {
            ServiceLocator.getCommonAdProvider().showSizedAd(this, 0, 0, sceneId, new SignedRewardAdFinishListenerAlt(this));
        }
    }

    // Runs only once both the 3s delay has passed and the ad is ready
    final void tryShowAd() {
        if (delayDone && adReady) {
            // Posted so that navigation runs on the main thread after the current callback
            // returns.
            rewardText.post(() -> RouteNavigator.navigateToHotRestartSplash(getPath(), sceneId));
        }
    }

    /**
     * Back press is swallowed, so the dialog closes only through close, receive, or the matching
     * splash close event.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected List initPresenter() {
        return null;
    }

    @Override
    protected boolean isSupportRxBus() {
        return true;
    }

    @Override
    protected void onRxEvent(String eventType, Object eventObject) {
        if ("splash_ad_close".equals(eventType) && eventObject != null) {
            // Only a payload equal to this dialog's stored scene id starts the receive flow.
            if (eventObject.equals(sceneId)) {
                receiveButton.performClick();
            }
        }
    }

    @Override
    protected String getPath() {
        return "high_signed";
    }

    /**
     * Only clickability changes; the button looks the same either way.
     */
    final void setReceiveEnabled(boolean e) {
        if (e) {
            receiveButton.setClickable(true);
        } else {
            receiveButton.setClickable(false);
        }
    }
}
