/*
 * Activity shown as a dialog that displays the user's coin and money balances and an ad in its
 * container for the adScene extra. The close icon is handed to a three-second countdown timer.
 * Closing finishes the activity and then asks for the picScene ad on the previous activity.
 * Callers launch it with start2, which packs the extras. Back presses are ignored, and one report
 * goes out during setup and another on destroy.
 */
package com.dalsanex.module_wifi.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_base.base.BaseApplication;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.dalsanex.module_wifi.R;

import java.util.List;

public class KeepTryingDialogActivity extends BaseActivity {
    int exchangedStep;
    String returnUrl;

    /**
     * The empty body swallows the back key, so the screen is left only through the close icon.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_wifi_dialog_keep_trying;
    }

    @Override
    protected void initView() {
        // Defaults to 0 when the extra is absent.
        exchangedStep = getIntent().getIntExtra("exchangedStep", 0);
        String adScene = getIntent().getStringExtra("adScene");
        String picScene = getIntent().getStringExtra("picScene");

        TextView countDownTv = findViewById(R.id.tv_countdown);
        ImageView close = findViewById(R.id.iv_close);


        TextView tvTips = findViewById(R.id.tv_tips);
        TextView tvToken = findViewById(R.id.tv_token);
        TextView tvMoney = findViewById(R.id.tv_money);
        FrameLayout flAd = findViewById(R.id.fl_ad);



        tvTips.setText(getString(R.string.module_wifi_keep_try_tips));
        int token = ServiceLocator.getUserInfoProvider().getCoin();
        double money = ServiceLocator.getUserInfoProvider().getMoney();
        // Coin count and money are read once at setup, so these texts do not change while the
        // screen is open.
        tvToken.setText(token+"≈");
        tvMoney.setText(money+getString(R.string.rmb));
        startCountdown(countDownTv, close);

        close.setOnClickListener(o -> {
            // finish() runs first and the ad is shown on the previous activity, so the ad does not
            // rely on this activity staying alive.
            finish();
            ServiceLocator.getCommonAdProvider().showAd(picScene,BaseApplication.getInstance().getPreviousActivity(),new KeepTryingAdCallback(this));
        });
        ServiceLocator.getCommonAdProvider().showAdInContainer(adScene,this,flAd,new KeepTryingTouchListener(this));


        //view create report
        ServiceLocator.getReportServiceProvider().report(new KeepTryingClickParams(this));

    }

    @Override
    protected void onDestroy() {
        //on destroy report
        ServiceLocator.getReportServiceProvider().report(new KeepTryingShowParams(this));
        super.onDestroy();
    }

    public static void start2(Context context,int exchangedStep,String adScene,String picScene,String returnUrl) {
        // A null context returns silently without starting anything.
        if (context == null) return;
        Intent intent = new Intent(context, KeepTryingDialogActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("exchangedStep", exchangedStep);
        bundle.putString("adScene", adScene);
        bundle.putString("picScene", picScene);
        bundle.putString("rurl", returnUrl);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    private void startCountdown(TextView tv_countdown, View vg_close) {
        // 3000 ms in total with 1000 ms ticks; the timer receives both the countdown text and the
        // close view.
        KeepTryingCountDownTimer countDownTimer = new KeepTryingCountDownTimer(this,3000,1000,tv_countdown,vg_close);
        countDownTimer.start();
    }


    @Override
    protected String getPath() {
        return "come_on";
    }

    @Override
    protected List initPresenter() {
        // This screen has no presenters, so the base class receives null.
        return null;
    }


}
