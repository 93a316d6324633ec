/*
 * Shows the doubled-reward dialog for a step red-packet bubble, driven by the BubbleReportBean
 * passed in through start. initView reads the bean, fills in the multiplier, coin balance and
 * money value, counts the award up from zero, loads a flow ad into fl_ad and sends a show report;
 * onDestroy sends a close report. The continue button shows an ad and finishes at once, while the
 * double button disables itself, reports and shows a doubling ad hosted here. A
 * StepRedoubleContract.View2 success saves the returned user as JSON and finishes; an error only
 * toasts its message.
 */
package com.beltevio.module_step.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralrobex.lib_base.base.BaseApplication;
import com.ralrobex.lib_base.base.BaseDialogActivity;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.AnimationUtils2;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.beltevio_api.bean.step.BubbleReportBean;
import com.ralrobex.beltevio_api.bean.step.StepRedoubleBean;
import com.beltevio.module_step.R;
import com.beltevio.module_step.mvp.contract.StepRedoubleContract;
import com.beltevio.module_step.presenter.StepRedoublePresenter;

import java.util.Collections;
import java.util.List;

/**
 * 步数小红包双倍奖励
 */
public class DoubleRewardDialogActivity extends BaseDialogActivity implements StepRedoubleContract.View2 {

    /**
     * Set only in initView from the "bubbleReportBean" extra; onDestroy checks it for null before
     * sending the close report.
     */
    BubbleReportBean bubbleReport;
    StepRedoubleContract.Presenter presenter;

    String rurl;

    @Override
    protected int getLayoutId() {
        return R.layout.module_step_dialog_double_reward;
    }

    @Override
    protected List initPresenter() {
        presenter = new StepRedoublePresenter();
        return Collections.singletonList(presenter);
    }

    @Override
    protected void initView() {
        // Requires a non-null bean in the intent, as start puts there; the setText calls below
        // read its fields with no null check.
        bubbleReport = getIntent().getParcelableExtra("bubbleReportBean");
        final ImageView ivLight = findViewById(R.id.iv_light);
        TextView tvReward = findViewById(R.id.tv_reward);
        TextView tvToken= findViewById(R.id.tv_token);
        TextView tvMoney = findViewById(R.id.tv_money);
        TextView tvMoneyUnit = findViewById(R.id.tv_x3);
        TextView tvDouble = findViewById(R.id.tv_double);
        TextView tvContinue = findViewById(R.id.tv_continue);
        FrameLayout flAd = findViewById(R.id.fl_ad);

        // tv_x3 holds the multiplier, so a doubleNum of 2 reads "X2"; the coin text ends in "≈"
        // and the money text appends the rmb string resource.
        tvMoneyUnit.setText("X"+bubbleReport.doubleNum);
        tvToken.setText(bubbleReport.user.coin+ "≈");
        tvMoney.setText(bubbleReport.user.coinCost + getString(R.string.rmb));

        startCoinAnimator(tvReward, bubbleReport.award);
        AnimationUtils2.rotateClockwise(ivLight, 2400);

        tvContinue.setOnClickListener(view -> {
            // The ad is hosted by the app's previous activity rather than this one, because this
            // dialog finishes right after the call.
            ServiceLocator.getCommonAdProvider().showAd(bubbleReport.adSceneIdRedBagBubblePic, BaseApplication.getInstance().getPreviousActivity(), new DoubleRewardAdCallback(this));
            finish();
        });

        tvDouble.setOnClickListener(view -> {
            // Made unclickable before the ad starts so repeated taps cannot launch a second
            // doubling ad; the button goes to the ad callback together with the activity.
            tvDouble.setClickable(false);
            // 上报数据
            ServiceLocator.getReportServiceProvider().report(new DoubleRewardCoinMap(this));
            ServiceLocator.getCommonAdProvider().showAd(bubbleReport.adSceneIdRedBagBubbleDoubling, this, new DoubleRedoubleAdCallback(this, tvDouble));
        });

        ServiceLocator.getCommonAdProvider().loadFlowAd(bubbleReport.adSceneIdRedBagBubbleFlow, this, flAd, new DoubleRewardTouchListener(this));
        // 展示上报
        ServiceLocator.getReportServiceProvider().report(new DoubleRewardShowMap(this));
    }

    // 禁用返回键
    @Override
    public void onBackPressed() {
        // With back doing nothing, this class finishes the dialog only from the continue button or
        // a successful redouble.
        return;
    }

    private void startCoinAnimator(final TextView tvCoin, final int coin) {
        // Posting defers the start until after initView returns; the value then runs from 0 to
        // coin over 400 ms, so an award of 300 climbs through intermediate values to 300, each
        // written by the update listener.
        tvCoin.post(() -> {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, coin);
            valueAnimator.setDuration(400);
            valueAnimator.addUpdateListener(new DoubleRewardTextUpdateListener(this, tvCoin));
            valueAnimator.start();
        });
    }


    public static void start(Context context, String rurl, BubbleReportBean bubbleReportBean) {
        // A null context starts nothing; otherwise the bean and rurl go into the intent extras.
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, DoubleRewardDialogActivity.class);
        intent.putExtra("bubbleReportBean", bubbleReportBean);
        intent.putExtra("rurl", rurl);
        context.startActivity(intent);
    }

    @Override
    protected String getPath() {
        return "new_walk_bubble_pop";
    }

    @Override
    public void onStepRedoubleSuccess(StepRedoubleBean data) {
        // 刷新用户信息并关闭当前弹窗
        ServiceLocator.getUserInfoProvider().saveUser(new Gson().toJson(data.user));
        finish();
    }

    @Override
    public void onStepRedoubleError(Throwable e) {
        ToastUtils.showToast(e.getMessage());
    }

    @Override
    protected void onDestroy() {
        if(bubbleReport!=null){
            ServiceLocator.getReportServiceProvider().report(new DoubleRewardCloseMap(this));
        }
        super.onDestroy();
    }
}
