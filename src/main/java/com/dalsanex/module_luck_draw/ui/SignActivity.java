/*
 * Sign-in dialog activity. It shows a sign button, and if the bean's delay_time is positive it
 * counts down and signs by itself at zero. Signing hides the button, plays a progress animation to
 * 90%, shows a reward video after 1 s and shows the close button after 10 s. The presenter answers
 * with showSignResult, which opens RewardActivity 3 s later, or with showSignError, which calls
 * resetView. Back presses are ignored.
 */
package com.dalsanex.module_luck_draw.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseApplication;
import com.ralrobex.lib_base.base.BaseDialogActivity;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.ChannelUtils;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.lib_common.widget.RewardIsComingPopWindow;
import com.ralrobex.beltevio_api.bean.luck_draw.SignDataBean;
import com.ralrobex.beltevio_api.bean.luck_draw.SignResultBean;
import com.dalsanex.module_luck_draw.R;
import com.dalsanex.module_luck_draw.contract.SignContract2;
import com.dalsanex.module_luck_draw.presenter.SignPresenterImpl;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SignActivity extends BaseDialogActivity implements SignContract2.SignView {

    /**
     * Created in initPresenter and returned as the only presenter, so the base class can manage
     * it.
     */
    SignContract2.SignPresenter presenter;
    private FrameLayout progressContainer;
    private LinearLayout signLayout;
    private ImageView closeButton;
    private TextView countdownView;

    ProgressBar progressBar;
    /**
     * Drives the progress bar from 0 to 90; loadingComplete and resetView cancel it.
     */
    ValueAnimator loadingAnimator;

    private SignDataBean signData;
    private SignResultBean signResult;
    /**
     * Holds the auto-sign countdown or the 3-second close timer; it is disposed when signing
     * starts or the activity is destroyed.
     */
    private Disposable countdownDisposable;
    /**
     * Set when the reward delay ends while the activity is not really showing; onResume then opens
     * the reward.
     */
    private boolean pendingReward;

    public static void start(Context context, String rurl, SignDataBean signDataBean) {
        if (context != null) {
            Intent intent = new Intent(context, SignActivity.class);
            intent.putExtra("rurl", rurl);
            intent.putExtra("signDataBean", signDataBean);
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_luck_draw_activity_sign;
    }

    @Override
    protected List initPresenter() {
        presenter = new SignPresenterImpl();
        return Collections.singletonList(presenter);
    }

    @Override
    protected void initView() {
        signData = getIntent().getParcelableExtra("signDataBean");
        // Every later step reads this bean, so without it the activity closes at once.
        if (signData == null) {
            finish();
            return;
        }

        FrameLayout progressContainer = this.progressContainer = findViewById(R.id.fl_progress);
        this.progressBar = findViewById(R.id.pb_progressBar);
        progressContainer.setVisibility(View.INVISIBLE);

        LinearLayout signLayout = this.signLayout = findViewById(R.id.ll_sign);
        TextView countdownView = this.countdownView = findViewById(R.id.tv_countdown);
        signLayout.setOnClickListener(v -> startSign());

        if (ChannelUtils.isFeatureDisabled()) {
            // Forcing the delay to 0 skips the countdown and uses the 3-second close timer
            // instead.
            signData.delay_time = 0;
        }

        if (signData.delay_time > 0) {
            countdownView.setVisibility(View.VISIBLE);
            int countdown = signData.delay_time;
            // Emits the values 0 to countdown, the first at once and then one per second. Example:
            // delay 5 shows 5, 4, 3, 2 and 1, and the sixth value, 5, gives second 0 and signs.
            countdownDisposable = Observable.intervalRange(0, countdown + 1, 0, 1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(value -> {
                        long second = countdown - value;
                        LogUtil.debug(" ======= 正在倒计时 " + value + " " + second);
                        if (second > 0) {
                            countdownView.setText(getString(R.string.module_luck_draw_auto_receive_award, String.valueOf(second)));
                        } else if (second == 0) {
                            countdownView.setVisibility(View.GONE);
                            startSign();
                        }
                    });
        } else {
            countdownView.setVisibility(View.GONE);
            // With no countdown the close button only appears after 3 s. closeButton is assigned
            // further down, before this timer fires.
            countdownDisposable = Observable.timer(3000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(value -> {
                LogUtil.debug(" ======= 计时3秒结束 ========");
                closeButton.setVisibility(View.VISIBLE);
            });
        }

        LinearLayout container = findViewById(R.id.ll_ad);
        ServiceLocator.getCommonAdProvider().loadFlowAd(signData.signFlowSceneId, this, container, new SignActivityCallback(this));

        // This is assigned after the timer above is set up; the timer reads it only when it fires.
        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(v -> {
            // The video is shown over the previous activity, because this one finishes right after
            // the call.
            ServiceLocator.getCommonAdProvider().showVideoAd(signData.signCloseFullSceneId,
                    BaseApplication.getInstance().getPreviousActivity(),
                    new SignRewardVideoListener(this));
            finish();
        });

        // Preloads the video scene that startSign plays 1 s after signing starts.
        ServiceLocator.getCommonAdProvider().preloadVideoAd(this, signData.signVideoSceneId);
    }

    private void startSign() {
        // Every sign attempt is reported, whether it comes from a tap or from the countdown.
        ServiceLocator.getReportServiceProvider().report(new SignHighParams(this));

        // Stopping the countdown keeps a manual tap from signing again at zero. Clearing the field
        // makes onDestroy skip it.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
            countdownDisposable = null;
            countdownView.setVisibility(View.GONE);
        }

        signLayout.setVisibility(View.INVISIBLE);
        // Hidden while signing; the 10-second task or resetView shows it again.
        closeButton.setVisibility(View.GONE);

        // 1.播放loading动画; 2.播放激励视频

        startLoadingAnimator();
        // 延时1秒，播放激励视频
        progressContainer.postDelayed(() -> ServiceLocator.getCommonAdProvider().showVideoAd(signData.signVideoSceneId, SignActivity.this, new SignPatchRewardListener(SignActivity.this)), 1000);
        // 延时10秒，显示关闭按钮
        progressContainer.postDelayed(() -> {
            // These posted tasks are not cancelled, so they still run after resetView or a result.
            closeButton.setVisibility(View.VISIBLE);
        }, 10 * 1000);
    }

    /**
     * 结束loading动画，进度直接设为100%
     */
    final void loadingComplete() {
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
        }
        // A bar already at 100 or more is left as it is.
        int progress = progressBar.getProgress();
        if (progress >= 100) {
            return;
        }
        // Jumps from wherever the animation stopped, say 63, straight to 100.
        progressBar.setProgress(100);
    }


    /**
     * 重置显示，隐藏loading样式，恢复成未签到的样式
     */
    final void resetView() {
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
        }
        // Resetting to 0 means a retry animates from the start.
        progressBar.setProgress(0);
        progressContainer.setVisibility(View.INVISIBLE);
        closeButton.setVisibility(View.VISIBLE);
        // The sign button is shown again so the user can retry after an error.
        signLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 播放loadding，加载到90%
     */
    private void startLoadingAnimator() {
        progressContainer.setVisibility(View.VISIBLE);
        // Five seconds to reach 90 leaves the last 10% to loadingComplete. With ValueAnimator's
        // default easing the bar is at 45 after 2.5 s.
        loadingAnimator = ValueAnimator.ofInt(0, 90).setDuration(5 * 1000);
        loadingAnimator.addUpdateListener(new SignProgressListener(this));
        loadingAnimator.addListener(new SignProgressAnimEndListener(this));
        loadingAnimator.start();
    }

    @Override
    public void onBackPressed() {
        // 不响应返回事件
    }

    @Override
    public void showSignError(Throwable throwable) {
        // The toast shows the throwable's message, then the screen goes back to its unsigned state
        // for another try.
        ToastUtils.showToast(throwable.getMessage());
        resetView();
    }

    @Override
    public void showSignResult(SignResultBean signResultBean) {
        // The reward screen's after-close flow ad uses the sign-complete scene id.
        signResultBean.item.sceneIdPatchBonusAfterClose = signData.signCompleteFlowSceneId;
        // Stored so openReward can still read the item after a deferred open from onResume.
        this.signResult = signResultBean;

        PopupWindow popupWindow = RewardIsComingPopWindow.create(this);
        // Centers the popup over the progress container. Example: container width 600 and popup
        // width 200 give an x offset of 200.
        popupWindow.showAsDropDown(progressContainer, progressContainer.getWidth() / 2 - popupWindow.getContentView().getMeasuredWidth() / 2, 0, Gravity.CENTER);

        progressContainer.postDelayed(() -> {
            // isRealShow comes from the base class; when it is false the open waits for onResume.
            if (isRealShow()) {
                openReward();
            } else {
                pendingReward = true;
            }
        }, 3 * 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (pendingReward) {
            // openReward finishes this activity, so the pending flag needs no reset.
            openReward();
        }
    }

    @Override
    protected void onDestroy() {
        if (countdownDisposable != null) {
            // Disposing stops a countdown still running so it cannot call startSign after destroy.
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
        super.onDestroy();
    }

    /**
     * 打开奖励弹窗
     */
    private void openReward() {
        // RewardActivity receives this activity's path, sign, as its rurl extra and high_signed as
        // its path.
        RewardActivity.start(this, getPath(), "high_signed", signResult.item);
        finish();
    }

    @Override
    protected String getPath() {
        // Also sent to RewardActivity as its rurl extra in openReward.
        return "sign";
    }
}
