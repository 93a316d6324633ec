/*
 * Dialog-style activity that announces a scratch-card reward the caller passes in as money and
 * token amounts. start formats both amounts into display strings and also passes the raw money
 * value. initView uses the strings for the reward text and combines the raw value with the user's
 * current money for the balance line. The close icon and the double button each finish the
 * activity and post the same close event on RxBus, and the back key is ignored.
 */
package com.beltevio.module_welfare.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseDialogActivity;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.lib_common.util.AnimationUtils2;
import com.ralrobex.lib_common.util.FormatUtils;
import com.provider.lib_provider.user.IUserInfoProvider;
import com.beltevio.module_welfare.R;

import java.util.List;

public class ScratchGuideRewardDialogActivity extends BaseDialogActivity {

    private String token;
    private String money;

    /**
     * Amounts of zero or less become empty strings. A whole money value such as 1200.0 goes
     * through the comma-grouping integer formatter, while 12.5 goes through the two-decimal
     * formatter. A positive token goes through the integer formatter.
     */
    public static void start(Context context, String rurl, float money, int token) {
        if (context == null) {
            return;
        }
        String moneyStr = "";
        if (money > 0) {
            moneyStr = (int) money == money ? FormatUtils.formatIntWithCommas((int) money) : FormatUtils.formatWithTwoDecimals(money);
        }
        String tokenStr = "";
        if (token > 0) {
            tokenStr = FormatUtils.formatIntWithCommas(token);
        }

        Intent intent = new Intent(context, ScratchGuideRewardDialogActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("rurl", rurl);
        bundle.putString("money", moneyStr);
        // The unformatted amount travels with the display string so initView can combine it with
        // the current balance instead of parsing the text back.
        bundle.putFloat("moneyFloat", money);
        bundle.putString("token", tokenStr);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_welfare_dialog_scratch_guide_reward;
    }

    @Override
    protected List initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();

        token = bundle.getString("token");
        money = bundle.getString("money");
        float moneyFloat = bundle.getFloat("moneyFloat");

        ImageView ivLight = findViewById(R.id.iv_light);
        TextView tvReward = findViewById(R.id.tv_reward);
        TextView tvTokenGoldcoin = findViewById(R.id.tv_token);
        TextView tvMoney = findViewById(R.id.tv_money);
        TextView tvDoubleAndReceive = findViewById(R.id.tv_x3);
        TextView tvDouble = findViewById(R.id.tv_double);
        FrameLayout flAd = findViewById(R.id.fl_ad);
        TextView tv_reward_label = findViewById(R.id.tv_reward_label);
        TextView tv_my_balance = findViewById(R.id.tv_my_balance);
        ImageView iv_reward_type = findViewById(R.id.iv_reward_type);
        ImageView ivToken = findViewById(R.id.iv_token);
        ImageView ivClose = findViewById(R.id.iv_close);
        TextView tvCountdown = findViewById(R.id.tv_countdown);

        IUserInfoProvider userInfo = ServiceLocator.getUserInfoProvider();

        // Each ternary here takes the cash branch, because isCashReward returns true, so the
        // reward text shows the formatted money string.
        tvReward.setText(getString(R.string.module_step_congratulations) + (isCashReward() ? money : token));
        tv_reward_label.setText(isCashReward() ? getString(R.string.rmb) : getString(R.string.lucy_token));
        ivToken.setImageResource(isCashReward() ? R.mipmap.lib_base_dialog_img_bean : R.mipmap.lib_base_ic_reward_cash_top);
        tv_my_balance.setText(isCashReward() ? getString(R.string.lib_base_my_cash) : getString(R.string.module_welfare_my_cash_bean));
        iv_reward_type.setImageResource(isCashReward() ? R.mipmap.ic_rmb : R.mipmap.ic_token);
        tvTokenGoldcoin.setText(isCashReward() ? "" : userInfo.getCoin() + "≈");
        tvMoney.setText((isCashReward() ? (userInfo.getMoney() + moneyFloat) : userInfo.getCoinCost())
                + getString(R.string.rmb));

        AnimationUtils2.rotateClockwise(ivLight, 2400);

        Animation translate = AnimationUtils.loadAnimation(this, R.anim.guide_button_anim);
        // Starts the guide animation on the double button, which closes the dialog when tapped.
        tvDouble.startAnimation(translate);

        ivClose.setOnClickListener(v -> {
            finish();
            RxBus.getDefault().post("winner_dialog_4_activity_close", false);
        });

        tvDouble.setOnClickListener(v -> {
            finish();
            RxBus.getDefault().post("winner_dialog_4_activity_close", false);
        });
    }

    private boolean isCashReward() {
        return true;
    }

    private boolean isRewardVisible() {
        return true;
    }

    /**
     * Empty so the back key is ignored and only the close icon or the double button ends the
     * dialog.
     */
    @Override
    public void onBackPressed() {
    }
}
