/*
 * Dialog for the high_signed path that shows a native ad and animates the reward while a progress
 * bar fills. initView reads the bean and finishes if it is missing. It wires close and confirm to
 * report and then finish. After 200 ms it starts a 2000 ms number animation and a 5000 ms progress
 * animation together. A 6000 ms fallback cancels the set and forces the end state, and finish
 * posts sign_dialog_activity_result.
 */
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
import com.ralrobex.beltevio_api.bean.main.DailySignAwardBean;

import java.util.List;

public class SignedRewardDialogActivity2 extends BaseDialogActivity {

    DailySignAwardBean dailySignAward;
    TextView rewardText;
    TextView confirmButton;
    ImageView closeButton;
    FrameLayout progressLayout;
    ProgressBar progressBar;
    /**
     * Kept so the 6 s fallback can cancel the animations; null until startLoadingAnimator runs.
     */
    private AnimatorSet animatorSet;
    String rurl;

    /**
     * A null context is ignored; the bean goes under the key initView reads.
     */
    public static void startActivity(Context context, String rurl, DailySignAwardBean dailySignAwardBean) {
        if (context != null) {
            Intent intent = new Intent(context, SignedRewardDialogActivity2.class);
            intent.putExtra("rurl", rurl);
            intent.putExtra("dailySignAwardBean", dailySignAwardBean);
            context.startActivity(intent);
        }
    }

    private void startLoadingAnimator() {
        // Confirm hides and the progress area shows while the animations run.
        confirmButton.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        final ValueAnimator numberAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
                .setDuration(2000);
        numberAnimator.addUpdateListener(new SignedRewardDialog2NumberAnimator(this));
        numberAnimator.addListener(new SignedRewardDialog2EndAnimatorListener(this));
        // Int-valued, so its update listener gets Integer frames from 0 to 100.
        final ValueAnimator progressAnimator = ValueAnimator.ofInt(0, 100)
                .setDuration(5000);
        progressAnimator.addUpdateListener(new SignedRewardDialog2ProgressListener(this));
        progressAnimator.addListener(new SignedRewardDialog2VisibilityListener(this));
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(numberAnimator, progressAnimator);
        animatorSet.start();
    }

    @Override
    public void finish() {
        super.finish();
        RxBus.getDefault().post("sign_dialog_activity_result", null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_main_dialog_activity_signed_reward2;
    }

    @Override
    protected void initView() {
        dailySignAward = getIntent().getParcelableExtra("dailySignAwardBean");
        // A missing bean finishes before any view lookup, and finish still posts the result event.
        if (null == dailySignAward) {
            finish();
            return;
        }
        rewardText = findViewById(R.id.tv_reward);
        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(v -> {
            ServiceLocator.getReportServiceProvider().report(new SignedRewardDialog2CloseStats(this));
            finish();
        });
        progressLayout = findViewById(R.id.fl_progress);
        progressBar = findViewById(R.id.pb_progressBar);
        confirmButton = findViewById(R.id.tv_confirm);
        confirmButton.setOnClickListener(v -> {
            ServiceLocator.getReportServiceProvider().report(new SignedRewardDialog2PageStatsCloseType(this));
            finish();
        });
        FrameLayout adContainer = findViewById(R.id.fl_ad);
        // The native ad for sceneIdAlert is placed into fl_ad.
        ServiceLocator.getCommonAdProvider().showNativeAd(true,false, dailySignAward.sceneIdAlert, this,adContainer, new SignedRewardDialog2TouchListener(this));
        ServiceLocator.getReportServiceProvider().report(new SignedRewardDialog2PageStats(this));
        adContainer.postDelayed(this::startLoadingAnimator, 200);
        // The progress animation starts at 200 ms and runs to about 5200 ms, so at 6000 ms this
        // sets the final award text and buttons whatever the listeners did.
        adContainer.postDelayed(() -> {
            if (null == rewardText || null == confirmButton || null == closeButton || null == progressLayout || null == dailySignAward) {
                return;
            }
            // A null set means the animations never started, so the fallback does nothing.
            if (null == animatorSet) {
                return;
            }
            animatorSet.cancel();
            rewardText.setText(String.valueOf(dailySignAward.getAward));
            confirmButton.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
        }, 6000);
    }

    /**
     * Back press does nothing; only close or confirm leave the dialog.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * This dialog uses no presenter.
     */
    @Override
    protected List initPresenter() {
        return null;
    }

    @Override
    protected String getPath() {
        return "high_signed";
    }

}
