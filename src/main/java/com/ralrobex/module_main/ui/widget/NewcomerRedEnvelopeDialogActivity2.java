package com.ralrobex.module_main.ui.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralrobex.lib_base.base.BaseApplication;
import com.ralrobex.lib_base.base.BaseDialogActivity;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.lib_common.util.AnimationUtils2;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.module_main.R;
import com.ralrobex.module_main.mvp.contract.NoviceRedBagContract;
import com.ralrobex.module_main.mvp.presenter.NoviceRedBagPresenter;
import com.ralrobex.beltevio_api.bean.CommonLoadBean;
import com.ralrobex.beltevio_api.bean.main.NoviceRedBagGetBean;
import com.provider.lib_provider.common_ad.ICommonAdProvider;
import com.provider.lib_provider.common_ad.listener.AdStatusListener;
import com.provider.lib_provider.report.ReportServiceProvider;
import com.provider.lib_provider.user.IUserInfoProvider;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 新人红包弹窗：点击拆红包 → 激励视频（sceneIdGetAward，{@link NewcomerRedEnvelopeAdListener}）
 * → 二次视频（sceneIdSecondGetAward，{@link NewcomerRedEnvelopeGetAdListener}）→ 领取 noviceRedBagGet，
 * 领取成功后打开 {@link NewcomerRewardDialogActivity2}。
 */
public class NewcomerRedEnvelopeDialogActivity2 extends BaseDialogActivity implements NoviceRedBagContract.View {

    /**
     * Created in initPresenter and returned as the only presenter.
     */
    NoviceRedBagContract.Presenter presenter;
    CommonLoadBean.NoviceRedBag noviceRedBag;
    ProgressBar progressBar;
    ValueAnimator progressAnimator;
    /** 第一个激励视频的页面（定时发放奖励时仍在前台，二次视频展示时关闭） */
    Activity adActivity;
    private FrameLayout progressLayout;
    private ImageView openButton;
    private ImageView closeButton;

    /**
     * Does nothing when context or noviceRedBag is null; rurl is forwarded as the "rurl" extra.
     */
    public static void start(Context context, CommonLoadBean.NoviceRedBag noviceRedBag, String rurl) {
        if (context != null && noviceRedBag != null) {
            Intent intent = new Intent(context, NewcomerRedEnvelopeDialogActivity2.class);
            intent.putExtra("rurl", rurl);
            intent.putExtra("noviceRedBag", noviceRedBag);
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_main_dialog_activity_newcomer_red_envelope2;
    }

    @Override
    protected List initPresenter() {
        presenter = new NoviceRedBagPresenter();
        return Collections.singletonList(presenter);
    }

    @Override
    protected void initView() {
        noviceRedBag = getIntent().getParcelableExtra("noviceRedBag");
        // Every later step reads noviceRedBag, so the dialog closes before any view is wired when
        // the extra is missing.
        if (null == noviceRedBag) {
            finish();
            return;
        }
        TextView moneyText = findViewById(R.id.tv_money);
        // Two decimals in the device locale, e.g. 1.5 shows as "1.50" (or "1,50" where a comma is
        // the decimal mark).
        moneyText.setText(String.format(Locale.getDefault(), "%.2f", noviceRedBag.money));
        progressLayout = findViewById(R.id.fl_progress);
        progressBar = findViewById(R.id.pb_progressBar);
        // The progress area stays hidden until the open button is tapped.
        progressLayout.setVisibility(View.GONE);
        openButton = findViewById(R.id.iv_open);
        openButton.setOnClickListener(v -> clickOpen());
        AnimationUtils2.pulseScale(openButton, 3000L, 0.75F, 1F, 0.75F);
        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(v -> clickClose());

        FrameLayout adContainer = findViewById(R.id.fl_ad);
        ICommonAdProvider adProvider = ServiceLocator.getCommonAdProvider();
        if (adProvider != null) {
            adProvider.showAdInContainer(noviceRedBag.sceneIdAlert, this, adContainer, new NewcomerRedEnvelopeAdTouchListener(this));
        }
        // Both stats maps are reported once per display of the dialog.
        report(new NewcomerRedEnvelopeClaimParams(this));
        report(new NewcomerRedEnvelopeDefaultStats(this));
    }

    private void clickOpen() {
        report(new NewcomerRedEnvelopeShowParams(this));
        // INVISIBLE keeps the button's space so the layout does not shift while loading.
        openButton.setVisibility(View.INVISIBLE);
        closeButton.setVisibility(View.GONE);
        startLoadingAnimator();
        // 一秒后播放激励视频，五秒后可以关闭
        progressLayout.postDelayed(() -> {
            // Without an ad provider the listener's error path runs at once, which is expected to
            // restore the open button.
            NewcomerRedEnvelopeAdListener listener = new NewcomerRedEnvelopeAdListener(this);
            ICommonAdProvider adProvider = ServiceLocator.getCommonAdProvider();
            if (adProvider != null) {
                adProvider.showAd(noviceRedBag.sceneIdGetAward, this, listener);
            } else {
                listener.onError();
            }
        }, 1000);
        // The close button comes back after 5 s even if no video appeared; since back is
        // swallowed, this is the only way out.
        progressLayout.postDelayed(() -> closeButton.setVisibility(View.VISIBLE), 5000);
    }

    private void clickClose() {
        report(new NewcomerRedEnvelopeCloseStats(this));
        ICommonAdProvider adProvider = ServiceLocator.getCommonAdProvider();
        if (adProvider != null) {
            // Shown on the previous activity because this one finishes right after; the empty
            // listener ignores the ad's outcome.
            adProvider.showAd(noviceRedBag.sceneIdNRBClose, BaseApplication.getInstance().getPreviousActivity(), new AdStatusListener() {
            });
        }
        finish();
        // 未领取也结束新人引导，首页继续后面的弹窗
        RxBus.getDefault().post("newcomer_reward_dialog_activity_result", null);
    }

    /**
     * The animator range stops at 90 over 5 s; only loadingComplete sets the bar to 100, once the
     * video has loaded.
     */
    private void startLoadingAnimator() {
        progressLayout.setVisibility(View.VISIBLE);
        progressAnimator = ValueAnimator.ofInt(0, 90).setDuration(5000);
        NewcomerRedEnvelopeCountdownAnimator countdownAnimator = new NewcomerRedEnvelopeCountdownAnimator(this);
        progressAnimator.addUpdateListener(new NewcomerRedEnvelopeProgressListener(countdownAnimator));
        progressAnimator.addListener(countdownAnimator);
        progressAnimator.start();
    }

    /**
     * 激励视频已加载：进度条走完
     */
    final void loadingComplete() {
        // Cancel first so no further animator updates pull the bar back below 100. A second call
        // returns early at 100.
        if (null != progressAnimator) {
            progressAnimator.cancel();
        }
        if (progressBar.getProgress() >= 100) {
            return;
        }
        progressBar.setProgress(100);
    }

    /**
     * 视频失败：恢复拆红包按钮
     */
    final void resetView() {
        // Puts the dialog back into its pre-tap state. It is reached from both video failures and
        // claim failures.
        if (null != progressAnimator) {
            progressAnimator.cancel();
        }
        progressBar.setProgress(0);
        progressLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.VISIBLE);
        openButton.setVisibility(View.VISIBLE);
    }

    /**
     * 激励视频完成：播放二次视频，二次视频结束（或失败）后领取红包
     */
    final void onAdComplete() {
        // With a second scene id and an ad provider, the claim waits for the second video's
        // listener. Otherwise the first video page is finished here and the bag is claimed at
        // once.
        NewcomerRedEnvelopeGetAdListener listener = new NewcomerRedEnvelopeGetAdListener(this);
        ICommonAdProvider adProvider = ServiceLocator.getCommonAdProvider();
        if (adProvider != null && !TextUtils.isEmpty(noviceRedBag.sceneIdSecondGetAward)) {
            adProvider.showAd(noviceRedBag.sceneIdSecondGetAward, this, listener);
            return;
        }
        if (null != adActivity) {
            adActivity.finish();
            // Cleared so the same page is never finished twice.
            adActivity = null;
        }
        presenter.noviceRedBagGet();
    }

    @Override
    public void showNoviceRedBag(NoviceRedBagGetBean bean) {
        IUserInfoProvider userInfoProvider = ServiceLocator.getUserInfoProvider();
        // The user is saved only when both the provider and bean.user are present.
        if (userInfoProvider != null && bean.user != null) {
            userInfoProvider.saveUser(new Gson().toJson(bean.user));
        }
        // The reward dialog gets this page's path as rurl, the bag's money and the scene id for
        // its own ad.
        NewcomerRewardDialogActivity2.start(this, getPath(), noviceRedBag.money, bean.sceneId);
        finish();
    }

    @Override
    public void showNoviceRedBagError(Throwable e) {
        ToastUtils.showToast(e.getMessage());
        // The open button returns, so the whole video flow can be retried.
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
        // Cancelled so no animator callback touches the views of a destroyed activity.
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
        return "newcomer_redbag";
    }
}
