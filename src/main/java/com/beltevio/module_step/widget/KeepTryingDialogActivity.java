package com.beltevio.module_step.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_base.base.BaseApplication;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.beltevio.module_step.R;

import java.util.List;

public class KeepTryingDialogActivity extends BaseActivity {

    String pendingUrl;
    int exchangedStep;

    @Override
    protected int getLayoutId() {
        return R.layout.module_step_dialog_keep_trying;
    }

    @Override
    protected void initView() {
        exchangedStep = getIntent().getIntExtra("exchangedStep", 0);
        String adSceneId = getIntent().getStringExtra("adScene");
        String adSceneId2 = getIntent().getStringExtra("picScene");
        TextView textView = findViewById(R.id.tv_countdown);
        ImageView imageView = findViewById(R.id.iv_close);
        TextView textView2 = findViewById(R.id.tv_tips);
        TextView textView3 = findViewById(R.id.tv_token);
        TextView textView4 = findViewById(R.id.tv_money);
        FrameLayout frameLayout = findViewById(R.id.fl_ad);
        textView2.setText(getString(R.string.module_step_keep_try_tips));
        int a2 = ServiceLocator.getUserInfoProvider().getCoin();
        double i = ServiceLocator.getUserInfoProvider().getMoney();
        textView3.setText(a2 + "≈");
        textView4.setText(i + getString(R.string.rmb));
        startCountdown(textView, imageView);
        imageView.setOnClickListener(v -> {
            finish();
            ServiceLocator.getCommonAdProvider().showAd(adSceneId2, BaseApplication.getInstance().getPreviousActivity(), new KeepTryingAdCallback(KeepTryingDialogActivity.this));
        });

        ServiceLocator.getCommonAdProvider().showAdInContainer(adSceneId, this, frameLayout, new KeepTryingTouchListener(this));
        ServiceLocator.getReportServiceProvider().report(new KeepTryingClickParams(this));
    }

    @Override
    protected void onDestroy() {
        ServiceLocator.getReportServiceProvider().report(new KeepTryingSkipParams(this));
        super.onDestroy();
    }

    @Override
    protected List initPresenter() {
        return null;
    }

    @Override
    public void onBackPressed() {
    }

    public static void start4(Context context, int exchangedStep, String adScene, String picScene, String rurl) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, KeepTryingDialogActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("exchangedStep", exchangedStep);
        bundle.putString("adScene", adScene);
        bundle.putString("picScene", picScene);
        bundle.putString("rurl", rurl);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void startCountdown(TextView countdownText, View closeView) {
        CountDownTimer countDownTimer = new KeepTryingCountdownTimer(this, 3000L, 1000L, countdownText, closeView);
        countDownTimer.start();
    }

    @Override
    protected String getPath() {
        return "come_on";
    }
}
