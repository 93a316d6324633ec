/*
 * Activity shown as a dialog that announces a doubled bubble reward. start packs the bean into the
 * intent; initView reads it back, fills the balance texts, counts the reward up, spins the light
 * image, loads a flow ad and sends the success report. Confirm shows a picture ad and finishes,
 * and onDestroy sends the close report from the same bean.
 */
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
import com.ralrobex.beltevio_api.bean.wifi.GetPoolBubbleBean;
import com.dalsanex.module_wifi.R;

import java.util.List;

public class PoolRewardDialogActivity extends BaseDialogActivity {

    GetPoolBubbleBean bubbleBean;
    String rewardUrl;

    /**
     * Left empty, so the back key does not close the pop; the confirm button is the path to
     * finish.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_wifi_dialog_activity_doubled_reward;
    }

    @Override
    protected String getPath() {
        return "wifi_bubble_double_pop";
    }

    @Override
    protected List initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // The intent must carry the bean under this key, as start does; the texts, the ads and
        // both reports read it.
        bubbleBean = getIntent().getParcelableExtra("getPoolBubbleBean");
        ImageView ivLight = findViewById(R.id.iv_light);
        TextView tvReward = findViewById(R.id.tv_reward);
        TextView tvToken = findViewById(R.id.tv_token);
        TextView tvMoney = findViewById(R.id.tv_money);
        TextView btnConfirm = findViewById(R.id.tv_confirm);
        FrameLayout adContainer = findViewById(R.id.fl_ad);
        tvToken.setText(bubbleBean.user.coin + "\u2248");
        tvMoney.setText(bubbleBean.user.coinCost + getString(R.string.rmb));
        startCoinAnimator(tvReward, bubbleBean.coin);
        AnimationUtils2.rotateClockwise(ivLight, 2400L);
        btnConfirm.setOnClickListener(v -> {
            // The picture ad is attached to the previous activity because this one finishes right
            // after.
            ServiceLocator.getCommonAdProvider().showPicAd(bubbleBean.adSceneIdWifiPoolGotPic, BaseApplication.getInstance().getPreviousActivity(), new PoolRewardAdListener(this));
            finish();
        });
        ServiceLocator.getCommonAdProvider().showFlowAd(bubbleBean.adSceneIdWifiPoolGotFlow, this, adContainer, new PoolRewardAdTouchListener(this));
        ServiceLocator.getReportServiceProvider().report(new PoolRewardSuccessParams(this));
    }

    private void startCoinAnimator(TextView textView, int prize) {
        // Posting defers the count-up to the view's message queue, after initView returns; a prize
        // of 120 counts 0 to 120 in 400 ms.
        textView.post(() -> {
            ValueAnimator valueAnimator = ValueAnimator
                    .ofInt(0, prize)
                    .setDuration(400);
            valueAnimator.addUpdateListener(new CoinAnimatorListener(this, textView));
            valueAnimator.start();
        });
    }

    @Override
    protected void onDestroy() {
        // Reported before super.onDestroy and built from the same bubbleBean as the success
        // report.
        ServiceLocator.getReportServiceProvider().report(new PoolRewardCloseParams(this));
        super.onDestroy();
    }

    public static void start(Context context, String rewardUrl, GetPoolBubbleBean poolBubbleBean) {
        // A null context is ignored and no activity starts.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, PoolRewardDialogActivity.class);
        intent.putExtra("rurl", rewardUrl);
        intent.putExtra("getPoolBubbleBean", poolBubbleBean);
        context.startActivity(intent);
    }


}
