/*
 * Shows the scratch-card win as a dialog-style activity: the amount in cash or tokens, the user's
 * balance, a feed ad and a button that either closes the dialog or, in redouble mode, plays a
 * rewarded video to double the win. start formats the amounts and packs every value into the
 * intent, and initView reads them back and wires the views. After a verified video,
 * DoubleRewardAdCallback asks the presenter for the redouble record. onRedoubleRecordLoaded then
 * saves the returned user and hands over to ScratchDoubledRewardDialogActivity.
 */
package com.beltevio.module_welfare.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralrobex.lib_base.base.BaseDialogActivity;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.lib_common.util.AnimationUtils2;
import com.ralrobex.lib_common.util.FormatUtils;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.beltevio_api.bean.welfare.RedoubleRecordBean;
import com.provider.lib_provider.user.IUserInfoProvider;
import com.beltevio.module_welfare.R;
import com.beltevio.module_welfare.contract.RedoubleContract;
import com.beltevio.module_welfare.presenter.RedoublePresenterImpl;

import java.util.Collections;
import java.util.List;

public class ScratchDoubleRewardDialogActivity extends BaseDialogActivity
    implements RedoubleContract.RedoubleView {
  private String sceneIdRedouble, sceneIdAlert;
  private String money;
  private String token;
  private float moneyFloat;
  private int tokenInt;
  private int prizeMoney;
  private boolean isGuide;
  private boolean isHit;
  private String redoubleNum;
  private boolean isRedouble;
  /**
   * Written by DoubleRewardTouchListener when the feed ad reports a touch.
   */
  String touchId;
  /**
   * Created in initPresenter; package-private so DoubleRewardAdCallback can call
   * loadRedoubleRecord on it.
   */
  RedoubleContract.RedoublePresenter presenter;

  /**
   * Cash mode means the formatted money string is non-empty and not "0". start leaves it empty for
   * money of 0 or less, so a money of 0f shows the token amount instead.
   */
  final boolean isCash() {
    return !TextUtils.isEmpty(money) && !TextUtils.equals(money, "0");
  }

  private boolean canRedouble() {
    return !TextUtils.isEmpty(money) && !TextUtils.equals(money, "0") && !isGuide && isHit;
  }

  @Override protected int getLayoutId() {
    return R.layout.module_welfare_dialog_scratch_double_reward;
  }

  @Override protected List initPresenter() {
    presenter = new RedoublePresenterImpl();
    return Collections.singletonList(presenter);
  }

  @Override protected void initView() {
    // Extras are read without a null check, so the activity must be launched through start.
    Bundle bundle = getIntent().getExtras();
    money = bundle.getString("money");
    token = bundle.getString("token");
    tokenInt = bundle.getInt("tokenInt");
    moneyFloat = bundle.getFloat("moneyFloat");
    isGuide = bundle.getBoolean("isGuide");
    isHit = bundle.getBoolean("isHit");
    prizeMoney = bundle.getInt("prize_money");
    sceneIdRedouble = bundle.getString("sceneIdRedouble");
    sceneIdAlert = bundle.getString("sceneIdAlert");
    redoubleNum = bundle.getString("redoubleNum");
    isRedouble = bundle.getBoolean("isRedouble");

    ImageView ivLight = findViewById(R.id.iv_light);
    TextView tvReward = findViewById(R.id.tv_reward);
    TextView tvToken = findViewById(R.id.tv_token);
    TextView tvMoney = findViewById(R.id.tv_money);
    TextView tvX3 = findViewById(R.id.tv_x3);
    TextView tvDouble = findViewById(R.id.tv_double);
    LinearLayout llDouble = findViewById(R.id.ll_double);
    ImageView ivVideo = findViewById(R.id.iv_video);
    FrameLayout flAd = findViewById(R.id.fl_ad);
    TextView tvRewardLabel = findViewById(R.id.tv_reward_label);
    TextView tvMyBalance = findViewById(R.id.tv_my_balance);
    ImageView ivRewardType = findViewById(R.id.iv_reward_type);
    ImageView ivToken = findViewById(R.id.iv_token);
    ImageView ivClose = findViewById(R.id.iv_close);
    TextView tvCountdown = findViewById(R.id.tv_countdown);

    IUserInfoProvider provider = ServiceLocator.getUserInfoProvider();

    // The congratulation text is followed by the money string in cash mode, otherwise by the token
    // string.
    tvReward.setText(getString(R.string.module_step_congratulations) + (isCash() ? money : token));
    tvRewardLabel.setText(getString(
        isCash() ? R.string.rmb : R.string.lucy_token));
    ivToken.setImageResource(isCash() ? R.mipmap.lib_base_dialog_img_bean : R.mipmap.lib_base_ic_reward_cash_top);
    tvMyBalance.setText(
        getString(isCash() ? R.string.lib_base_my_cash : R.string.module_welfare_my_cash_bean));
    ivRewardType.setImageResource(isCash() ? R.mipmap.ic_rmb : R.mipmap.ic_token);
    // In token mode the coin balance is followed by "≈" and tvMoney shows its cost in money; in
    // cash mode only the money balance is shown.
    tvToken.setText(isCash() ? "" : provider.getCoin() + "≈");
    tvMoney.setText(
        (isCash() ? provider.getMoney() : provider.getCoinCost()) + getString(R.string.rmb));

    AnimationUtils2.rotateClockwise(ivLight, 2400);

    // Without redouble, the button just closes like ivClose, and the multiplier and video icon are
    // hidden.
    if (!isRedouble) {
      ivClose.setVisibility(View.VISIBLE);
      tvDouble.setText(getString(R.string.module_welfare_keep_make_money));
      tvX3.setVisibility(View.GONE);
      ivVideo.setVisibility(View.GONE);
    } else {
      tvX3.setText(redoubleNum);
      AnimationUtils2.pulseScale(tvX3, 500, 1, 0.8f);
      // The close button is made visible only in the other branch; here it is handed to the
      // countdown timer along with 3000 and 1000.
      startCountdown(tvCountdown, ivClose);
    }

    ivClose.setOnClickListener(v -> {
      finish();
      // Posts false under "winner_dialog_4_activity_close" on RxBus after finishing.
      RxBus.getDefault().post("winner_dialog_4_activity_close", false);
    });

    llDouble.setOnClickListener(v -> {
      if (!isRedouble) {
        finish();
        RxBus.getDefault().post("winner_dialog_4_activity_close", false);
        return;
      }
      ServiceLocator.getReportServiceProvider()
          .report(new ScratchDoubleRewardTrackParams(this));
      // Disabled before the video so repeated taps can't start a second one; the ad callback
      // re-enables it on error, abort and success.
      llDouble.setClickable(false);
      ServiceLocator.getCommonAdProvider()
          .showRewardVideo(sceneIdRedouble, this, new DoubleRewardAdCallback(this, llDouble));
    });

    // The feed ad is requested into flAd in both modes.
    ServiceLocator.getCommonAdProvider()
        .showFeedAd(sceneIdAlert, this, flAd, new DoubleRewardTouchListener(this));
  }

  /**
   * Only shows the message and leaves the dialog open, so the user can close it or tap the button
   * again.
   */
  @Override public void onRedoubleRecordError(String s) {
    ToastUtils.showToast(s);
  }

  public static void start(Context fatherActivity, String rurl, float money, int prizeMoney,
      int tokenInt, boolean isGuide, boolean isHit, String sceneIdRedouble, String sceneIdAlert,
      String redoubleNum, boolean isRedouble) {
    // A null context starts nothing.
    if (fatherActivity == null) return;

    String moneyStr = "";
    if (money > 0) {
      // A whole amount such as 5.0f goes through formatIntWithCommas(5); a fraction such as 0.35f
      // goes through formatWithTwoDecimals.
      if ((int) money == money) {
        moneyStr = FormatUtils.formatIntWithCommas((int) money);
      } else {
        moneyStr = FormatUtils.formatWithTwoDecimals(money);
      }
    }

    String tokenStr = "";
    // A tokenInt of 0 or less leaves the token string empty.
    if (tokenInt > 0) {
      tokenStr = FormatUtils.formatIntWithCommas(tokenInt);
    }

    Intent it = new Intent(fatherActivity, ScratchDoubleRewardDialogActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString("rurl", rurl);
    bundle.putString("money", moneyStr);
    bundle.putString("token", tokenStr);
    bundle.putInt("tokenInt", tokenInt);
    bundle.putFloat("moneyFloat", money);
    bundle.putBoolean("isGuide", isGuide);
    bundle.putBoolean("isHit", isHit);
    bundle.putInt("prize_money", prizeMoney);
    bundle.putString("sceneIdRedouble", sceneIdRedouble);
    bundle.putString("sceneIdAlert", sceneIdAlert);
    bundle.putString("redoubleNum", redoubleNum);
    bundle.putBoolean("isRedouble", isRedouble);
    it.putExtras(bundle);
    fatherActivity.startActivity(it);
  }

  private void startCountdown(TextView tvCountdown, View ivClose) {
    ScratchCountdownTimer timer = new ScratchCountdownTimer(this, 3000, 1000, tvCountdown, ivClose);
    timer.start();
  }

  @Override public void onRedoubleRecordLoaded(RedoubleRecordBean bean) {
    // Saves the returned user as JSON through the user info provider, opens the doubled-reward
    // screen, then finishes so this dialog doesn't stay beneath it.
    ServiceLocator.getUserInfoProvider().saveUser(new Gson().toJson(bean.user));
    ScratchDoubledRewardDialogActivity.start(this, getPath(), bean);
    finish();
  }

  /**
   * Left empty so the back key can't close the dialog; only ivClose and the button leave it.
   */
  @Override public void onBackPressed() { }
}
