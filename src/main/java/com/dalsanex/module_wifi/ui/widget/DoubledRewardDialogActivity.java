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

import java.util.List;

/**
 * wifi 翻倍成功弹窗
 */
public class DoubledRewardDialogActivity extends BaseDialogActivity {

    /**
     * Uses the same layout and the same RewardData class as DoubleRewardDialogActivity.
     */
    DoubleRewardDialogActivity.RewardData rewardData;
    String touchState;
    private String sceneIdPic, sceneIdFlow;

    @Override
    protected int getLayoutId() {
        return R.layout.module_wifi_dialog_activity_doubled_reward;
    }

    @Override
    protected String getPath() {
        return "wifi_doubled_pop";
    }

    @Override
    protected List initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        rewardData = (DoubleRewardDialogActivity.RewardData) getIntent().getSerializableExtra("rewardData");
        sceneIdPic = getIntent().getStringExtra("sceneIdPic");
        sceneIdFlow = getIntent().getStringExtra("sceneIdFlow");

        ImageView ivLight = findViewById(R.id.iv_light);
        TextView tvReward = findViewById(R.id.tv_reward);
        TextView tvToken = findViewById(R.id.tv_token);
        TextView tvMoney = findViewById(R.id.tv_money);
        TextView btnConfirm = findViewById(R.id.tv_confirm);
        FrameLayout flAd = findViewById(R.id.fl_ad);

        IUserInfoProvider provider = ServiceLocator.getUserInfoProvider();
        tvToken.setText(provider.getCoin() + "\u2248");
        tvMoney.setText(provider.getCoinCost() + getString(R.string.rmb));
        startCoinAnimator(tvReward, rewardData.coin);
        AnimationUtils2.rotateClockwise(ivLight, 2400L);

        // The picture ad is shown on the previous activity because this dialog finishes
        // immediately after.
        btnConfirm.setOnClickListener(v -> {
            ServiceLocator.getCommonAdProvider().showPicAd(sceneIdPic, BaseApplication.getInstance().getPreviousActivity(), new DoubledRewardAdListener(this));
            finish();
        });

        ServiceLocator.getCommonAdProvider().showFlowAd(sceneIdFlow, this, flAd, new DoubledRewardTouchListener(this));
        ServiceLocator.getReportServiceProvider().report(new DoubledRewardShowParams(this));
    }

    /**
     * Back is ignored, so the confirm button is the only way out.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * The animation is posted so it starts after layout. It counts from 0 to coin over 400 ms.
     */
    private void startCoinAnimator(TextView textView, int coin) {
        textView.post(() -> {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, coin).setDuration(400);
            valueAnimator.addUpdateListener(new DoubledRewardProgressListener(this, textView));
            valueAnimator.start();
        });
    }

    @Override
    protected void onDestroy() {
        // The close report is sent on every destroy.
        ServiceLocator.getReportServiceProvider().report(new DoubledRewardCloseParams(this));
        super.onDestroy();
    }

    /**
     * A null context makes this a no-op. Unlike DoubleRewardDialogActivity, no listener is passed
     * along.
     */
    public static void start(Context context, String rurl, DoubleRewardDialogActivity.RewardData rewardData,
                             String sceneIdPic, String sceneIdFlow) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, DoubledRewardDialogActivity.class);
        intent.putExtra("rurl", rurl);
        intent.putExtra("rewardData", rewardData);
        intent.putExtra("sceneIdPic", sceneIdPic);
        intent.putExtra("sceneIdFlow", sceneIdFlow);
        context.startActivity(intent);
    }
}
