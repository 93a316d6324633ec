package com.ralrobex.module_main.ui.widget;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseDialogActivity;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.module_main.R;
import com.provider.lib_provider.common_ad.ICommonAdProvider;
import com.provider.lib_provider.common_ad.listener.AdTouchListener;

import java.util.List;
import java.util.Locale;

/**
 * 新人红包领取成功弹窗：金额滚动、进度条走完后显示确定/关闭按钮；
 * 关闭时发出 newcomer_reward_dialog_activity_result（首页标记新人引导完成）。
 */
public class NewcomerRewardDialogActivity2 extends BaseDialogActivity {

    TextView rewardText;
    TextView confirmButton;
    ImageView closeButton;
    FrameLayout progressLayout;
    ProgressBar progressBar;
    /** 领取的金额（元，两位小数） */
    String rewardValue;
    /**
     * Taken from the intent; 0 when the extra is missing.
     */
    private double money;
    private AnimatorSet animatorSet;

    public static void start(Context context, String rurl, double money, String sceneId) {
        if (context != null) {
            Intent intent = new Intent(context, NewcomerRewardDialogActivity2.class);
            intent.putExtra("rurl", rurl);
            intent.putExtra("money", money);
            intent.putExtra("sceneId", sceneId);
            context.startActivity(intent);
        }
    }

    /**
     * Both animators run together: the number counts from 0 to money in 2 s, and the bar runs from
     * 0 to 100 in 5 s. The buttons are hidden here and return only through the end listeners.
     */
    private void startLoadingAnimator() {
        confirmButton.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        final ValueAnimator numberAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
                .setDuration(2000);
        numberAnimator.addUpdateListener(animation -> rewardText.setText(
                String.format(Locale.getDefault(), "%.2f", money * (float) animation.getAnimatedValue())));
        numberAnimator.addListener(new CountTextEndListener(this));
        final ValueAnimator progressAnimator = ValueAnimator.ofInt(0, 100)
                .setDuration(5000);
        progressAnimator.addUpdateListener(new ProgressUpdateListener(this));
        progressAnimator.addListener(new ShowViewsEndListener(this));
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(numberAnimator, progressAnimator);
        animatorSet.start();
    }

    /**
     * Every exit passes through finish, so the result event is posted whichever button closes the
     * dialog.
     */
    @Override
    public void finish() {
        super.finish();
        RxBus.getDefault().post("newcomer_reward_dialog_activity_result", null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_main_dialog_activity_newcomer_reward2;
    }

    @Override
    protected void initView() {
        money = getIntent().getDoubleExtra("money", 0);
        rewardValue = String.format(Locale.getDefault(), "%.2f", money);
        String sceneId = getIntent().getStringExtra("sceneId");
        rewardText = findViewById(R.id.tv_reward);
        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(v -> finish());
        confirmButton = findViewById(R.id.tv_confirm);
        confirmButton.setOnClickListener(v -> finish());
        progressLayout = findViewById(R.id.fl_progress);
        progressBar = findViewById(R.id.pb_progressBar);
        FrameLayout adContainer = findViewById(R.id.fl_ad);
        ICommonAdProvider adProvider = ServiceLocator.getCommonAdProvider();
        if (adProvider != null) {
            // sceneId may be null when the extra is missing; it is passed through unchanged.
            adProvider.showAdInContainer(sceneId, this, adContainer, new AdTouchListener() {
            });
        }
        startLoadingAnimator();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the end listeners from showing buttons after destruction.
        if (null != animatorSet) {
            animatorSet.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected List initPresenter() {
        return null;
    }

    @Override
    protected String getPath() {
        return "newcomer_reward";
    }
}
