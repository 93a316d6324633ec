/*
 * Sign dialog for the normal_signed path that can start a redouble flow through an ad. initView
 * marks six day labels from signAwardList, shows an alert ad and reports the page. Tapping
 * redouble disables the button and shows the ad for sceneIdRedouble. When the view receives a
 * bean, it opens the redoubled dialog and finishes; on an error, it shows a toast and re-enables
 * the button. In this class only the close button posts sign_dialog_activity_result.
 */
package com.ralrobex.module_main.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.support.v4.text.HtmlCompat;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseDialogActivity;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.lib_common.util.AnimationUtils2;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.module_main.R;
import com.ralrobex.module_main.mvp.contract.DailySignAwardContract;
import com.ralrobex.module_main.mvp.presenter.DailySignAwardPresenter;
import com.ralrobex.beltevio_api.bean.main.DailySignAwardBean;

import java.util.Collections;
import java.util.List;

public class SignedRewardRedoubleDialogActivity extends BaseDialogActivity implements DailySignAwardContract.View {

    /**
     * Created in initPresenter and handed to the base class as a singleton list.
     */
    DailySignAwardContract.RedoublePresenter presenter;
    DailySignAwardBean dailySignAward;
    TextView redoubleButton;
    String path;

    /**
     * A null context is ignored; initView reads only the bean extra.
     */
    public static void startActivity(Context context, String path, DailySignAwardBean dailySignAward) {
        if (context != null) {
            Intent intent = new Intent(context, SignedRewardRedoubleDialogActivity.class);
            intent.putExtra("rurl", "rurl");
            intent.putExtra("dailySignAwardBean", dailySignAward);
            context.startActivity(intent);
        }
    }

    @Override
    public void showDailySignAward(DailySignAwardBean dailySignAwardBean) {
        // Passes the returned bean to the redoubled dialog, whose finish posts the result event.
        SignedRewardRedoubledDialogActivity.startActivity(this, getPath(), dailySignAwardBean);
        finish();
    }

    @Override
    public void showDailySignAwardError(Throwable e) {
        ToastUtils.showToast(e.getMessage());
        // Re-enabled so the user can try again after the click handler disabled it.
        redoubleButton.setClickable(true);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_main_dialog_activity_signed_reward_redouble;
    }

    @Override
    protected List initPresenter() {
        presenter = new DailySignAwardPresenter();
        return Collections.singletonList(presenter);
    }

    @Override
    protected void initView() {
        dailySignAward = getIntent().getParcelableExtra("dailySignAwardBean");
        if (null == dailySignAward) {
            finish();
            return;
        }
        TextView[] dayLabels = new TextView[]
                {(TextView) findViewById(R.id.tv_day1),
                        (TextView) findViewById(R.id.tv_day2),
                        (TextView) findViewById(R.id.tv_day3),
                        (TextView) findViewById(R.id.tv_day4),
                        (TextView) findViewById(R.id.tv_day5),
                        (TextView) findViewById(R.id.tv_day6)};
        ImageView closeButton = findViewById(R.id.iv_close);
        TextView titleText = findViewById(R.id.tv_title);
        redoubleButton = findViewById(R.id.tv_redouble);
        TextView tipsText = findViewById(R.id.tv_tips);
        ImageView light = findViewById(R.id.iv_light);
        AnimationUtils2.rotateClockwise(light, 2400L);
        // Flag 0 parses the title and content as HTML.
        titleText.setText(HtmlCompat.fromHtml(dailySignAward.title, 0));
        tipsText.setText(HtmlCompat.fromHtml(dailySignAward.alertContent, 0));
        redoubleButton.setOnClickListener(v -> {
            // Disabled first so repeated taps cannot start a second ad before a result arrives.
            redoubleButton.setClickable(false);
            ServiceLocator.getReportServiceProvider().report(new SignedRewardRedoubleStats(this));
            ServiceLocator.getCommonAdProvider().showAd(dailySignAward.sceneIdRedouble, this, new SignedRewardRedoubleAdListener(this));
        });
        FrameLayout adContainer = findViewById(R.id.fl_ad);
        ServiceLocator.getCommonAdProvider().showAdInContainer(dailySignAward.sceneIdAlert, this,adContainer, new AlertAdCallback(this));
        // signAwardList must have at least six entries or get(i) throws; any further entries are
        // ignored.
        for (int i = 0; i < 6; ++i) {
            DailySignAwardBean.SignAward signAward = dailySignAward.signAwardList.get(i);
            TextView textView = dayLabels[i];
            // Only "1" counts as signed; any other value, null included, gets the unsigned colors.
            if ("1".equals(signAward.selected)) {
                textView.setTextColor(0xffda663e);
                textView.setBackgroundResource(R.drawable.module_main_bg_dialog_sign_day_signed);
            } else {
                textView.setTextColor(0xffffe046);
                textView.setBackgroundResource(R.drawable.module_main_bg_dialog_sign_day_no_sign);
            }
        }
        // Reports, finishes, then posts the result event explicitly.
        closeButton.setOnClickListener(v -> {
            ServiceLocator.getReportServiceProvider().report(new SignedRewardRedoubleParams(this));
            finish();
            RxBus.getDefault().post("sign_dialog_activity_result", null);
        });
        ServiceLocator.getReportServiceProvider().report(new SignedRewardParams(this));
    }

    @Override
    protected String getPath() {
        return "normal_signed";
    }

    /**
     * Back press is swallowed.
     */
    @Override
    public void onBackPressed() {
    }

}
