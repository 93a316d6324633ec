/*
 * Dialog for the normal_signed_double path that shows the bean's HTML title and content, marks six
 * day labels from signAwardList, loads an alert ad into fl_ad and reports the page. Confirm and
 * close each report their own parameters and then finish. Every finish, including the early one
 * for a missing bean, posts sign_dialog_activity_result.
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
import com.ralrobex.module_main.R;
import com.ralrobex.beltevio_api.bean.main.DailySignAwardBean;

import java.util.List;

public class SignedRewardRedoubledDialogActivity extends BaseDialogActivity {
    DailySignAwardBean dailySignAward;
    String rurl;

    /**
     * A null context is ignored; rurl and the bean travel as intent extras.
     */
    public static void startActivity(Context context,String rurl, DailySignAwardBean dailySignAward) {
        if (context != null) {
            Intent intent = new Intent(context, SignedRewardRedoubledDialogActivity.class);
            intent.putExtra("rurl", rurl);
            intent.putExtra("dailySignAwardBean", dailySignAward);
            context.startActivity(intent);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Posted after super.finish() so listeners hear of every exit.
        RxBus.getDefault().post("sign_dialog_activity_result", null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_main_dialog_activity_signed_reward_redoubled;
    }

    @Override
    protected void initView() {
        dailySignAward = getIntent().getParcelableExtra("dailySignAwardBean");
        // Without a bean no view is touched, and finish still posts the event.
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
        TextView confirmButton = findViewById(R.id.tv_confirm);
        TextView tipsText = findViewById(R.id.tv_tips);
        FrameLayout adContainer = findViewById(R.id.fl_ad);
        ImageView light = findViewById(R.id.iv_light);
        // The light image is rotated clockwise, with 2400 ms passed to the animation helper.
        AnimationUtils2.rotateClockwise(light, 2400L);
        titleText.setText(HtmlCompat.fromHtml(dailySignAward.title, 0));
        tipsText.setText(HtmlCompat.fromHtml(dailySignAward.alertContent, 0));
        // Confirm and close differ only in the report parameters they send.
        confirmButton.setOnClickListener(v -> {
            ServiceLocator.getReportServiceProvider().report(new SignedRewardRedoubledParams(this));
            finish();
        });
        closeButton.setOnClickListener(v -> {
            ServiceLocator.getReportServiceProvider().report(new SignedRewardRedoubledCloseParams(this));
            finish();
        });
        ServiceLocator.getCommonAdProvider().showAdInContainer(dailySignAward.sceneIdAlert, this,adContainer, new RedoubledAdCallback(this));
        // Same rule as the redouble dialog: at least six entries are required, and only "1" counts
        // as signed.
        for (int i = 0; i < 6; ++i) {
            DailySignAwardBean.SignAward signAward = dailySignAward.signAwardList.get(i);
            TextView textView = dayLabels[i];
            if ("1".equals(signAward.selected)) {
                // 0xffda663e and 0xffffe046 are opaque ARGB colors.
                textView.setTextColor(0xffda663e);
                textView.setBackgroundResource(R.drawable.module_main_bg_dialog_sign_day_signed);
            } else {
                textView.setTextColor(0xffffe046);
                textView.setBackgroundResource(R.drawable.module_main_bg_dialog_sign_day_no_sign);
            }
        }
        // The page view is reported once the labels are set.
        ServiceLocator.getReportServiceProvider().report(new RedoubledPageShowCallback(this));
    }

    /**
     * Back press is swallowed; only confirm or close leave the dialog.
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
        return "normal_signed_double";
    }
}
