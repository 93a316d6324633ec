package com.dalsanex.module_wifi.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseApplication;
import com.ralrobex.lib_base.base.BaseDialogActivity;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.AnimationUtils2;
import com.provider.lib_provider.user.IUserInfoProvider;
import com.dalsanex.module_wifi.R;

import java.io.Serializable;
import java.util.List;

/**
 * wifi 奖励翻倍弹窗
 */
public class DoubleRewardDialogActivity extends BaseDialogActivity {

    /**
     * Static hand-off, because the listener cannot travel in an Intent. start sets it, and
     * initView takes it and clears it. If start is called twice before initView runs, the later
     * listener wins.
     */
    private static OnDoubleRewardListener pendingListener;

    RewardData rewardData;
    OnDoubleRewardListener listener;
    String touchState;
    private String sceneIdDouble, sceneIdPic, sceneIdFlow;

    @Override
    protected int getLayoutId() {
        return R.layout.module_wifi_dialog_activity_doubled_reward;
    }

    @Override
    protected String getPath() {
        return "wifi_double_pop";
    }

    @Override
    protected List initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // "rewardData" must be present, because rewardData.coin is read without a check.
        rewardData = (RewardData) getIntent().getSerializableExtra("rewardData");
        sceneIdDouble = getIntent().getStringExtra("sceneIdDouble");
        sceneIdPic = getIntent().getStringExtra("sceneIdPic");
        sceneIdFlow = getIntent().getStringExtra("sceneIdFlow");
        listener = pendingListener;
        pendingListener = null;

        ImageView ivLight = findViewById(R.id.iv_light);
        TextView tvReward = findViewById(R.id.tv_reward);
        TextView tvToken = findViewById(R.id.tv_token);
        TextView tvMoney = findViewById(R.id.tv_money);
        TextView tvDouble = findViewById(R.id.tv_confirm);
        FrameLayout flAd = findViewById(R.id.fl_ad);

        IUserInfoProvider provider = ServiceLocator.getUserInfoProvider();
        tvToken.setText(provider.getCoin() + "\u2248");
        tvMoney.setText(provider.getCoinCost() + getString(R.string.rmb));
        startCoinAnimator(tvReward, rewardData.coin);
        AnimationUtils2.rotateClockwise(ivLight, 2400L);

        tvDouble.setOnClickListener(v -> {
            // The button is disabled before the ad request, so repeated taps cannot start several
            // ads. DoubleRewardAdCallback receives the button.
            tvDouble.setClickable(false);
            ServiceLocator.getReportServiceProvider().report(new DoubleRewardEventParams(this));
            ServiceLocator.getCommonAdProvider().showAd(sceneIdDouble, this, new DoubleRewardAdCallback(this, tvDouble));
        });

        ServiceLocator.getCommonAdProvider().showFlowAd(sceneIdFlow, this, flAd, new DoubleRewardTouchListener(this));
        ServiceLocator.getReportServiceProvider().report(new DoubleRewardShowParams(this));
    }

    @Override
    public void onBackPressed() {
        // The picture ad is shown on the previous activity because this one finishes right away.
        ServiceLocator.getCommonAdProvider().showPicAd(sceneIdPic, BaseApplication.getInstance().getPreviousActivity(), new DoubleRewardAdListener(this));
        finish();
    }

    /**
     * The animation is posted so it starts after layout. It counts from 0 to coin over 400 ms. A
     * coin value of 0 gives no visible change.
     */
    private void startCoinAnimator(TextView textView, int coin) {
        textView.post(() -> {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, coin).setDuration(400);
            valueAnimator.addUpdateListener(new DoubleRewardProgressListener(this, textView));
            valueAnimator.start();
        });
    }

    @Override
    protected void onDestroy() {
        // The close report is sent on every destroy, whichever path closed the dialog.
        ServiceLocator.getReportServiceProvider().report(new DoubleRewardCloseParams(this));
        super.onDestroy();
    }

    public static void start(Context context, String rurl, RewardData rewardData, String sceneIdDouble,
                             String sceneIdPic, String sceneIdFlow, OnDoubleRewardListener listener) {
        // A null context returns before pendingListener is set, so no listener is left behind.
        if (context == null) {
            return;
        }
        pendingListener = listener;
        Intent intent = new Intent(context, DoubleRewardDialogActivity.class);
        intent.putExtra("rurl", rurl);
        intent.putExtra("rewardData", rewardData);
        intent.putExtra("sceneIdDouble", sceneIdDouble);
        intent.putExtra("sceneIdPic", sceneIdPic);
        intent.putExtra("sceneIdFlow", sceneIdFlow);
        context.startActivity(intent);
    }

    /**
     * Serializable so it can be passed as an Intent extra. DoubledRewardDialogActivity uses the
     * same class.
     */
    public static class RewardData implements Serializable {
        public int index;
        public int coin;
        public int ticket;

        public RewardData(int index, int coin, int ticket) {
            this.index = index;
            this.coin = coin;
            this.ticket = ticket;
        }
    }

    public interface OnDoubleRewardListener {
        void onDoubleReward(int index, int coin, int ticket);
    }
}
