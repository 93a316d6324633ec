package com.ralrobex.module_main.ui.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.text.HtmlCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseApplication;
import com.ralrobex.lib_base.base.BaseDialogActivity;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.lib_common.util.AnimationUtils2;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.module_main.R;
import com.ralrobex.module_main.mvp.contract.DailySignAwardContract;
import com.ralrobex.module_main.mvp.presenter.DailySignAwardPresenter;
import com.ralrobex.beltevio_api.bean.main.DailySignAwardBean;
import com.ralrobex.beltevio_api.bean.main.DailySignBean;
import com.provider.lib_provider.common_ad.ICommonAdProvider;
import com.provider.lib_provider.report.ReportServiceProvider;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 每日签到弹窗：高额签到（看激励视频）或关闭；强制签到时关闭即普通签到。
 * <p>
 * 高额签到：进度条加载 → 激励视频（sceneIdGetAward，{@link SignedDialog4RewardAdCallback}）
 * → 二次视频（sceneIdSecondGetAward，{@link SignedDialog4AdListener2}）→ 领取 dailySignAward("2")。
 * 领取结果交给签到结果弹窗，结果弹窗关闭时发出 sign_dialog_activity_result。
 */
public class SignedDialog4Activity extends BaseDialogActivity implements DailySignAwardContract.View {

    /** 普通签到 */
    private static final String SIGN_TYPE_NORMAL = "1";
    /** 高额签到（看视频） */
    private static final String SIGN_TYPE_HIGH = "2";

    /**
     * Created in initPresenter and returned as the only presenter.
     */
    DailySignAwardContract.RedoublePresenter presenter;
    DailySignBean dailySignAward;
    /** 二次视频的补时配置（与签到数据同一份） */
    DailySignBean adConfig;
    ProgressBar progressBar;
    ValueAnimator progressAnimator;
    /** 第一个激励视频的页面（定时发放奖励时仍在前台） */
    Activity adActivity;
    /** 二次视频展示前需要关闭的页面（第一个激励视频） */
    Activity loadingActivity;
    private FrameLayout progressLayout;
    private TextView highSignButton;
    private ImageView closeButton;
    private String signType;

    /**
     * Does nothing when context or dailySign is null.
     */
    public static void startActivity(Context context, String rurl, DailySignBean dailySign) {
        if (context != null && dailySign != null) {
            Intent intent = new Intent(context, SignedDialog4Activity.class);
            intent.putExtra("rurl", rurl);
            intent.putExtra("dailySignBean", dailySign);
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_main_dialog_activity_signed4;
    }

    @Override
    protected List initPresenter() {
        presenter = new DailySignAwardPresenter();
        return Collections.singletonList(presenter);
    }

    @Override
    protected void initView() {
        dailySignAward = getIntent().getParcelableExtra("dailySignBean");
        if (null == dailySignAward) {
            finish();
            return;
        }
        // Refers to the same object as dailySignAward; it is not a copy.
        adConfig = dailySignAward;
        // Six labels. Extra list entries beyond six are ignored, and missing ones leave labels
        // with the layout defaults.
        TextView[] dayLabels = new TextView[]
                {(TextView) findViewById(R.id.tv_day1),
                        (TextView) findViewById(R.id.tv_day2),
                        (TextView) findViewById(R.id.tv_day3),
                        (TextView) findViewById(R.id.tv_day4),
                        (TextView) findViewById(R.id.tv_day5),
                        (TextView) findViewById(R.id.tv_day6)};
        TextView titleText = findViewById(R.id.tv_title);
        TextView tipsText = findViewById(R.id.tv_tips);
        ImageView light = findViewById(R.id.iv_light);
        closeButton = findViewById(R.id.iv_close);
        highSignButton = findViewById(R.id.tv_high_sign);
        progressLayout = findViewById(R.id.fl_progress);
        progressBar = findViewById(R.id.pb_progressBar);
        FrameLayout adContainer = findViewById(R.id.fl_ad);

        AnimationUtils2.rotateClockwise(light, 2400L);
        if (!TextUtils.isEmpty(dailySignAward.title)) {
            // The title and tips are rendered as HTML; an empty value keeps the layout text.
            titleText.setText(HtmlCompat.fromHtml(dailySignAward.title, 0));
        }
        if (!TextUtils.isEmpty(dailySignAward.alertContent)) {
            tipsText.setText(HtmlCompat.fromHtml(dailySignAward.alertContent, 0));
        }
        if (!TextUtils.isEmpty(dailySignAward.commonBtn)) {
            highSignButton.setText(dailySignAward.commonBtn);
        }
        // For example, 7 entries fill 6 labels, and a null list fills none.
        int days = dailySignAward.signAwardList == null ? 0 : Math.min(dailySignAward.signAwardList.size(), dayLabels.length);
        for (int i = 0; i < days; ++i) {
            DailySignBean.SignAward signAward = dailySignAward.signAwardList.get(i);
            TextView textView = dayLabels[i];
            if (!TextUtils.isEmpty(signAward.title)) {
                textView.setText(signAward.title);
            }
            // Only "1" gets the signed style; any other value, including null, is drawn as
            // unsigned.
            if ("1".equals(signAward.selected)) {
                textView.setTextColor(0xffda663e);
                textView.setBackgroundResource(R.drawable.module_main_bg_dialog_sign_day_signed);
            } else {
                textView.setTextColor(0xffffe046);
                textView.setBackgroundResource(R.drawable.module_main_bg_dialog_sign_day_no_sign);
            }
        }
        progressLayout.setVisibility(View.GONE);
        highSignButton.setOnClickListener(v -> clickHighSign());
        closeButton.setOnClickListener(v -> clickClose());

        ICommonAdProvider adProvider = ServiceLocator.getCommonAdProvider();
        if (adProvider != null) {
            adProvider.showFlowAd(true, false, dailySignAward.sceneIdAlert, this, adContainer, new SignedDialog4AdListener(this));
        }
        report(new SignedDialog4ActionParams(this));
    }

    private void clickHighSign() {
        report(new SignedDialog4HighSignParams(this));
        // INVISIBLE keeps the button's space. Close is hidden until the 5 s timer below restores
        // it, since back is swallowed.
        highSignButton.setVisibility(View.INVISIBLE);
        closeButton.setVisibility(View.GONE);
        startLoadingAnimator();
        // 一秒后播放激励视频，五秒后可以关闭
        progressLayout.postDelayed(() -> {
            SignedDialog4RewardAdCallback callback = new SignedDialog4RewardAdCallback(this);
            ICommonAdProvider adProvider = ServiceLocator.getCommonAdProvider();
            if (adProvider != null) {
                adProvider.showAd(dailySignAward.sceneIdGetAward, this, callback);
            } else {
                // Without an ad provider the callback's error path runs at once.
                callback.onError();
            }
        }, 1000);
        progressLayout.postDelayed(() -> closeButton.setVisibility(View.VISIBLE), 5000);
    }

    private void clickClose() {
        report(new SignedDialog4CloseParams(this));
        // With forceSign "1", close becomes a normal sign claim. The close button is made
        // unclickable so a second tap cannot send another request; resetView re-enables it on
        // error. The dialog stays open until the result arrives.
        if ("1".equals(dailySignAward.forceSign)) {
            // 强制签到：关闭即普通签到
            closeButton.setClickable(false);
            signType = SIGN_TYPE_NORMAL;
            presenter.dailySignAward(SIGN_TYPE_NORMAL);
            return;
        }
        ICommonAdProvider adProvider = ServiceLocator.getCommonAdProvider();
        if (adProvider != null) {
            // Shown on the previous activity because this dialog finishes right after.
            adProvider.showAd(dailySignAward.sceneIdSignClose, BaseApplication.getInstance().getPreviousActivity(), new SignedDialog4AdCallback(this));
        }
        finish();
        // No result dialog follows this path, so the result event is posted here.
        RxBus.getDefault().post("sign_dialog_activity_result", null);
    }

    private void startLoadingAnimator() {
        progressLayout.setVisibility(View.VISIBLE);
        // Stops at 90; loadingComplete sets 100 once the video has loaded.
        progressAnimator = ValueAnimator.ofInt(0, 90).setDuration(5000);
        progressAnimator.addUpdateListener(new SignedDialog4ProgressListener(this));
        progressAnimator.addListener(new SignedDialog4CountdownAnimator(this));
        progressAnimator.start();
    }

    /**
     * 激励视频已加载：进度条走完
     */
    final void loadingComplete() {
        if (null != progressAnimator) {
            progressAnimator.cancel();
        }
        if (progressBar.getProgress() >= 100) {
            return;
        }
        progressBar.setProgress(100);
    }

    /**
     * 视频失败或未看完：恢复按钮，可以重新点击
     */
    final void resetView() {
        if (null != progressAnimator) {
            progressAnimator.cancel();
        }
        progressBar.setProgress(0);
        progressLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setClickable(true);
        highSignButton.setVisibility(View.VISIBLE);
    }

    /**
     * 激励视频完成：播放二次视频（展示时关闭第一个视频页面），二次视频结束后领取高额签到奖励
     */
    final void receiveReward() {
        // signType must be set before the claim, because showDailySignAward routes on it.
        signType = SIGN_TYPE_HIGH;
        // The first video page is handed to loadingActivity so the second video's listener can
        // close it when that video shows; adActivity is cleared so it is not reused.
        loadingActivity = adActivity;
        adActivity = null;
        ICommonAdProvider adProvider = ServiceLocator.getCommonAdProvider();
        if (adProvider != null && !TextUtils.isEmpty(dailySignAward.sceneIdSecondGetAward)) {
            adProvider.showAd(dailySignAward.sceneIdSecondGetAward, this, new SignedDialog4AdListener2(this));
            return;
        }
        // With no second video, the first video page is closed now and the high sign is claimed at
        // once.
        if (null != loadingActivity) {
            loadingActivity.finish();
            loadingActivity = null;
        }
        presenter.dailySignAward(SIGN_TYPE_HIGH);
    }

    @Override
    public void showDailySignAward(DailySignAwardBean bean) {
        // A normal sign opens the double-up offer. A high sign opens SignedRewardActivity3 when
        // sp_scene_id_sign_start holds a non-empty value, and SignedRewardDialogActivity2
        // otherwise. A null signType also takes the high branches.
        if (SIGN_TYPE_NORMAL.equals(signType)) {
            // 普通签到成功，可以看视频翻倍
            SignedRewardRedoubleDialogActivity.startActivity(this, getPath(), bean);
        } else if (!TextUtils.isEmpty(SpHelper.getString(this, "sp_scene_id_sign_start", ""))) {
            SignedRewardActivity3.startActivity(this, getPath(), bean);
        } else {
            SignedRewardDialogActivity2.startActivity(this, getPath(), bean);
        }
        finish();
    }

    @Override
    public void showDailySignAwardError(Throwable e) {
        ToastUtils.showToast(e.getMessage());
        // Restores the buttons, including close's clickability after a forced sign.
        resetView();
    }

    private void report(Map<String, String> params) {
        ReportServiceProvider reportService = ServiceLocator.getReportServiceProvider();
        if (reportService != null) {
            reportService.report(params);
        }
    }

    @Override
    protected void onDestroy() {
        if (null != progressAnimator) {
            progressAnimator.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected String getPath() {
        return "sign_dialog";
    }
}
