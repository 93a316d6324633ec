/*
 * Full-screen dialog activity that shows the user's coin and money totals, a countdown and a
 * container ad. It reads its extras from the Intent built by start4. The countdown runs for three
 * seconds on the countdown text and the close icon. Tapping close finishes the activity and then
 * shows a second ad on the activity beneath it. Reports are sent when the view is set up and again
 * when the activity is destroyed.
 */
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
        // Falls back to 0 when the extra is missing, for example when the activity is started
        // without start4.
        exchangedStep = getIntent().getIntExtra("exchangedStep", 0);
        String adSceneId = getIntent().getStringExtra("adScene");
        String picSceneId = getIntent().getStringExtra("picScene");
        TextView countdownView = findViewById(R.id.tv_countdown);
        ImageView closeView = findViewById(R.id.iv_close);
        TextView tipsView = findViewById(R.id.tv_tips);
        TextView tokenView = findViewById(R.id.tv_token);
        TextView moneyView = findViewById(R.id.tv_money);
        FrameLayout adContainer = findViewById(R.id.fl_ad);
        tipsView.setText(getString(R.string.module_step_keep_try_tips));
        int coin = ServiceLocator.getUserInfoProvider().getCoin();
        double money = ServiceLocator.getUserInfoProvider().getMoney();
        // The coin count is followed by "≈" so it reads as an approximation of the money amount in
        // the view after it.
        tokenView.setText(coin + "≈");
        moneyView.setText(money + getString(R.string.rmb));
        startCountdown(countdownView, closeView);
        // finish() runs first, so the follow-up ad is attached to the previous activity taken from
        // the application rather than to this closing one.
        closeView.setOnClickListener(v -> {
            finish();
            ServiceLocator.getCommonAdProvider().showAd(picSceneId, BaseApplication.getInstance().getPreviousActivity(), new KeepTryingAdCallback(KeepTryingDialogActivity.this));
        });

        // The same activity serves as the context and the touch listener target, and the ad is
        // placed inside the fl_ad container.
        ServiceLocator.getCommonAdProvider().showAdInContainer(adSceneId, this, adContainer, new KeepTryingTouchListener(this));
        ServiceLocator.getReportServiceProvider().report(new KeepTryingClickParams(this));
    }

    @Override
    protected void onDestroy() {
        // Reported on every destroy, whether the dialog closed through the close icon or in
        // another way.
        ServiceLocator.getReportServiceProvider().report(new KeepTryingSkipParams(this));
        super.onDestroy();
    }

    @Override
    protected List initPresenter() {
        return null;
    }

    /**
     * The empty body keeps the back key from closing the dialog, so the close icon is the intended
     * way out.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Returns without doing anything when context is null; otherwise it puts all four arguments in
     * a Bundle under the keys that initView reads.
     */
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
        // Three seconds in one-second ticks, and the timer receives both the countdown text and
        // the close icon.
        CountDownTimer countDownTimer = new KeepTryingCountdownTimer(this, 3000L, 1000L, countdownText, closeView);
        countDownTimer.start();
    }

    @Override
    protected String getPath() {
        return "come_on";
    }
}
