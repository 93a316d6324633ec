/*
 * Shows the dialog after steps are exchanged. It reads the step count and bubble bean from the
 * launch intent, fills in the tips, coin and cash texts, counts the reward up from zero, runs a
 * three-second countdown, spins the light image and loads a flow ad. Tapping close shows another
 * ad on the previous activity and then finishes. The back key is ignored, and a report is sent
 * both when the view is set up and on destroy.
 */
package com.beltevio.module_step.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseApplication;
import com.ralrobex.lib_base.base.BaseDialogActivity;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.AnimationUtils2;
import com.ralrobex.beltevio_api.bean.step.StepCntBubbleBean;
import com.beltevio.module_step.R;

import java.util.List;

/**
 * Description: 兑换步数成功的弹窗
 */
public class StepRewardDialogActivity extends BaseDialogActivity {
    String rewardUrl;
    /**
     * Set from the intent in initView and read again inside the close button handler.
     */
    StepCntBubbleBean bubbleBean;

    public StepRewardDialogActivity() {
    }

    @Override
    protected void initView() {
        // initView dereferences this bean throughout, so the intent must carry a non-null bean
        // under this key, as launch does.
        bubbleBean = getIntent().getParcelableExtra("stepCntBubbleBean");
        // Defaults to 0 steps if the extra is missing.
        int step = getIntent().getIntExtra("step", 0);

        TextView countTv = findViewById(R.id.tv_countdown);
        ImageView closeIv = findViewById(R.id.iv_close);
        ImageView lightIv = findViewById(R.id.iv_light);
        TextView rewardTv = findViewById(R.id.tv_reward);
        TextView tipsTv = findViewById(R.id.tv_tips);
        TextView rmbTv = findViewById(R.id.tv_token);
        TextView cashTv = findViewById(R.id.tv_money);
        FrameLayout adContainer = findViewById(R.id.fl_ad);

        tipsTv.setText(getString(R.string.module_step_steps_successful_exchange, step));
        // Shows the coin amount followed by ≈, and the cash equivalent with the rmb suffix goes in
        // the next view.
        rmbTv.setText(bubbleBean.user.coin + "≈");
        cashTv.setText(bubbleBean.user.coinCost + getString(R.string.rmb));

        startCoinAnimator(rewardTv, bubbleBean.reward);
        startCountdown(countTv, closeIv);
        AnimationUtils2.rotateClockwise(lightIv, 2400L);

        // The ad is shown on the previous activity because finish() runs right after and closes
        // this dialog.
        closeIv.setOnClickListener(v -> {
            ServiceLocator.getCommonAdProvider().showAd(bubbleBean.adSceneIdBubblePic, BaseApplication.getInstance().getPreviousActivity(), new StepRewardAdCallback(this));
            finish();
        });

        // 信息流广告
        ServiceLocator.getCommonAdProvider().showFlowAd(bubbleBean.adSceneIdBubbleFlow, StepRewardDialogActivity.this, adContainer, new RewardCallbackListener(this));

        // 埋点上报
        ServiceLocator.getReportServiceProvider().report(new StepRewardAdParams(this));
    }

    @Override
    protected void onDestroy() {
        // Sent on every destroy, whatever closed the dialog.
        ServiceLocator.getReportServiceProvider().report(new StepRewardVideoParams(this));

        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_step_dialog_step_reward;
    }

    /**
     * Returns null because this dialog sets up no presenter.
     */
    @Override
    protected List initPresenter() {
        return null;
    }

    /**
     * Left empty so the back key cannot dismiss the dialog; closing is left to the close button.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    public static void launch(Context context, int step, StepCntBubbleBean bubbleBean, String url) {
        // A null context makes launch return without doing anything instead of throwing.
        if (context == null)
            return;
        Intent intent = new Intent(context, StepRewardDialogActivity.class);
        Bundle bundle = new Bundle();
        // Packed under rurl, but initView reads only step and stepCntBubbleBean.
        bundle.putString("rurl", url);
        bundle.putInt("step", step);
        bundle.putParcelable("stepCntBubbleBean", bubbleBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void startCountdown(TextView countTv, View closeIv) {
        // A total of 3000 ms with 1000 ms ticks, driving the countdown text and the close icon.
        CountdownTickTimer timer = new CountdownTickTimer(this, 3000,
                1000, countTv, closeIv);
        timer.start();
    }

    private void startCoinAnimator(TextView textView, int number) {
        // Posted to the text view, so the animator starts from the view's message queue rather
        // than inside initView.
        textView.post(() -> {

            // Counts from 0 to the reward over 400 ms. For example, a reward of 80 rises by 0.2
            // per millisecond on average.
            ValueAnimator countValueAnimator = ValueAnimator.ofInt(0, number);
            countValueAnimator.setDuration(400);

            countValueAnimator.addUpdateListener(new CongratsTextUpdater(StepRewardDialogActivity.this, textView));
            countValueAnimator.start();
        });
    }

    @Override
    protected String getPath() {
        return "new_walk_bubble_pop";
    }
}
