/*
 * Dialog-style activity that shows the result of a doubled scratch reward from a
 * RedoubleRecordBean passed in the intent. initView fills in the reward amount and the user's
 * balance, choosing cash or token labels and images by the bean's rewardType. It also starts the
 * light rotation and loads an ad into a frame whose touches are recorded through AdTouchCallback.
 * Both buttons close through the overridden finish, which posts a close event on RxBus.
 */
package com.beltevio.module_welfare.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseDialogActivity;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.lib_common.util.AnimationUtils2;
import com.ralrobex.beltevio_api.bean.welfare.RedoubleRecordBean;
import com.beltevio.module_welfare.R;

import java.util.List;

public class ScratchDoubledRewardDialogActivity extends BaseDialogActivity {

    String adTouchResult;


    @Override
    public void finish() {
        super.finish();
        RxBus.getDefault().post("winner_dialog_4_activity_close", false);
    }

    /**
     * Left empty so the back key does nothing and the dialog closes only through its buttons.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_welfare_dialog_scratch_doubled_reward;
    }

    @Override
    protected List initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // The bean must be in the intent, because a missing extra gives null and the field reads
        // below would throw.
        RedoubleRecordBean redoubleRecordBean = getIntent().getParcelableExtra("redoubleRecordBean");
        // A rewardType of "1" selects the cash (rmb) texts and images. Any other value, including
        // null, selects the token ones.
        boolean isRmb = TextUtils.equals("1", redoubleRecordBean.rewardType);

        ImageView ivLight = findViewById(R.id.iv_light);
        TextView tvReward = findViewById(R.id.tv_reward);
        TextView tvToken = findViewById(R.id.tv_token);
        TextView tvMoney = findViewById(R.id.tv_money);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        FrameLayout flAd = findViewById(R.id.fl_ad);
        ImageView ivToken = findViewById(R.id.iv_token);
        TextView tv_reward_label = findViewById(R.id.tv_reward_label);
        TextView tv_my_balance = findViewById(R.id.tv_my_balance);
        ImageView iv_reward_type = findViewById(R.id.iv_reward_type);
        ImageView ivClose = findViewById(R.id.iv_close);

        tvReward.setText(getString(R.string.module_step_congratulations) + redoubleRecordBean.reward);
        tv_reward_label.setText(isRmb ? getString(R.string.rmb) : getString(R.string.lucy_token));
        ivToken.setImageResource(isRmb ? R.mipmap.lib_base_dialog_img_bean : R.mipmap.lib_base_ic_reward_cash_top);
        tv_my_balance.setText(isRmb ? getString(R.string.lib_base_my_cash) : getString(R.string.module_welfare_my_cash_bean));
        iv_reward_type.setImageResource(isRmb ? R.mipmap.ic_rmb : R.mipmap.ic_token);
        // In the token case the coin count is shown with a trailing ≈ and tvMoney shows coinCost.
        // In the cash case this text is blank and tvMoney shows the user's money.
        tvToken.setText(isRmb ? "" : redoubleRecordBean.user.coin + "≈");
        tvMoney.setText((isRmb ? redoubleRecordBean.user.money : redoubleRecordBean.user.coinCost) + getString(R.string.rmb));

        AnimationUtils2.rotateClockwise(ivLight, 2400);

        ivClose.setOnClickListener(v -> {
            finish();
        });

        tvConfirm.setOnClickListener(v -> {
            finish();
        });
        ServiceLocator.getCommonAdProvider().loadAd(redoubleRecordBean.sceneIdAlert, this,
                flAd, new AdTouchCallback(this));

    }

    /**
     * Returns silently when the context is null. Otherwise it puts rurl and the bean into the
     * intent and starts the dialog.
     */
    public static void start(Context activity, String rurl,
                             RedoubleRecordBean redoubleRecordBean) {
        if (activity == null) return;
        Intent intent = new Intent(activity, ScratchDoubledRewardDialogActivity.class);
        intent.putExtra("rurl", rurl);
        intent.putExtra("redoubleRecordBean", redoubleRecordBean);
        activity.startActivity(intent);
    }

}
