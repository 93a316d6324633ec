/*
 * Runs the newcomer gift screen. initView reads the scene ids from the intent, fills a flow ad and
 * preloads the video ad. It then either counts down delay_time seconds to an automatic receive or
 * shows the close button after three seconds. receiveReward hides the buttons, animates the bar
 * from 0 to 90 and then from 90 to 100 through the listener classes, shows the video ad after one
 * second and brings back the close button after ten. loadingComplete fills the bar and resetView
 * undoes the loading; a presenter result opens the reward screen and finishes, while an error
 * resets the page.
 */
package com.dalsanex.module_luck_draw.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_base.base.BaseApplication;
import com.ralrobex.lib_common.route.RouteNavigator;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.ClickUtils;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.beltevio_api.bean.luck_draw.NewcomerDataBean;
import com.ralrobex.beltevio_api.bean.luck_draw.NewcomerResultBean;
import com.ralrobex.beltevio_api.a.WebUrls;
import com.dalsanex.module_luck_draw.R;
import com.dalsanex.module_luck_draw.contract.NewcomerContract;
import com.dalsanex.module_luck_draw.presenter.NewcomerPresenterImpl;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NewcomerActivity extends BaseActivity implements NewcomerContract.NewcomerView {
    private ImageView closeButton;
    private LinearLayout receiveLayout;
    /**
     * 进度条
     */
    ProgressBar progressBar;
    /**
     * Shared with the listener classes: the first-stage listener replaces it with the 90-100
     * animator, so cancelling this field stops whichever stage is running.
     */
    ValueAnimator progressAnimator;
    private NewcomerDataBean newcomerData;
    private TextView countdownText;
    private FrameLayout progressContainer;
    /**
     * Guards the close report: it is set the first time the close button is revealed, so
     * CloseStatParams is sent at most once however many paths reveal the button.
     */
    private boolean receiveRequested = false;

    /**
     * 倒计时的操作
     */
    private Disposable countdownDisposable;
    NewcomerContract.NewcomerPresenter presenter;

    /**
     * 加载完成，进度条置满
     */
    final void loadingComplete() {
        //结束进度条动画
        if (progressAnimator != null) {
            // Cancelling during the first stage makes LoadingAnimatorListener skip the 90-100
            // stage.
            progressAnimator.cancel();
        }
        // A bar already at 100 is left as it is.
        if (progressBar.getProgress() >= 100) {
            return;
        }
        progressBar.setProgress(100);
    }

    /**
     * 领取奖励：播放激励视频广告
     */
    private void receiveReward() {
        // Returns early when ClickUtils reports a repeat for this activity's hash code.
        if (ClickUtils.isDoubleClick(hashCode())) {
            return;
        }
        //埋点上报
        ServiceLocator.getReportServiceProvider().report(new NewcomerPageParams(this));

        // When this call comes from the auto-receive countdown itself, the disposable is still set
        // here, so that countdown is stopped too.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
            countdownDisposable = null;
            //点击领取奖励后，隐藏掉倒计时
            countdownText.setVisibility(View.GONE);
        }

        receiveLayout.setVisibility(View.INVISIBLE);
        closeButton.setVisibility(View.GONE);
        // The bar starts at once, while the video ad is requested one second later with a callback
        // bound to this activity.
        startLoadingAnimator();

        //延迟1s播放激励视频
        progressContainer.postDelayed(() ->
                        ServiceLocator.getCommonAdProvider().showAd(newcomerData.newcomerVideoSceneId, NewcomerActivity.this,
                        new NewcomerAdCallbackImpl(NewcomerActivity.this)
                )
                , 1000L
        );
        //10s后显示关闭按钮
        progressContainer.postDelayed(() -> {
            // Ten seconds after receiving starts, the close button returns whatever state the ad
            // is in.
            closeButton.setVisibility(View.VISIBLE);
            showCloseButton();
        }, 10_000L);
    }

    private void showCloseButton() {
        if (receiveRequested) {
            return;
        }
        receiveRequested = true;
        ServiceLocator.getReportServiceProvider().report(new CloseStatParams(this));
    }

    /**
     * 重置页面
     */
    final void resetView() {
        // Cancels the loading, empties the bar and shows the close button and the receive layout
        // again, so the user can retry or leave.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        progressBar.setProgress(0);
        closeButton.setVisibility(View.VISIBLE);
        showCloseButton();
        showLoading(false);
    }

    /**
     * 激励视频加载中的进度条
     */
    private void startLoadingAnimator() {
        // Shows the bar and hides the receive layout before animating.
        showLoading(true);
        //0-90%进度/5s
        progressAnimator = ValueAnimator.ofInt(0, 90).setDuration(5000L);
        // The update listener copies values to the bar; the second listener starts the 90-100
        // stage when this one ends without being cancelled.
        progressAnimator.addUpdateListener(new NewcomerProgressListener(this));
        progressAnimator.addListener(new LoadingAnimatorListener(this));
        progressAnimator.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_luck_draw_activity_newcomer;
    }

    @Override
    protected List initPresenter() {
        presenter = new NewcomerPresenterImpl();
        return Collections.singletonList(presenter);
    }

    @Override
    protected void initView() {
        //抽奖数据
        newcomerData = getIntent().getParcelableExtra("newcomerDataBean");
        //数据不合规返回
        if (newcomerData == null) {
            // Every part of this screen uses the scene data, so without it the screen closes at
            // once.
            finish();
            return;
        }
        progressContainer = findViewById(R.id.fl_progress);
        progressBar = findViewById(R.id.pb_progressBar);
        progressContainer.setVisibility(View.INVISIBLE);

        //关闭
        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(v -> {
            //点击关闭 上报
            ServiceLocator.getReportServiceProvider().report(new NewcomerCloseParams(this));
            // The full-screen close ad is given the previous activity rather than this one, since
            // finish() follows right away.
            ServiceLocator.getCommonAdProvider().showAd(newcomerData.newcomerCloseFullSceneId, BaseApplication.getInstance().getPreviousActivity(), new NewcomerAdCallback(NewcomerActivity.this));
            //关闭当前页面
            finish();
        });

        //领取奖励
        receiveLayout = findViewById(R.id.ll_receive);
        //倒计时显示
        countdownText = findViewById(R.id.tv_countdown);


        //倒计时时间展示
        if (newcomerData.delay_time > 0) {
            countdownText.setVisibility(View.VISIBLE);
            //倒计时结束自动领取
            int delayTime = newcomerData.delay_time;
            // Emits 0 through delayTime once a second, starting now; with delay_time 3 the text
            // shows 3, 2 and 1, and the fourth tick hides it and calls receiveReward.
            countdownDisposable = Observable
                    .intervalRange(0, delayTime + 1, 0, 1000L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(t -> {
                        long leftTime = delayTime - t;
                        LogUtil.debug(" ======= 正在倒计时 " + t + " " + leftTime);
                        if (leftTime > 0) {
                            //替换字符
                            countdownText.setText(getString(R.string.module_luck_draw_auto_receive_award, String.valueOf(leftTime)));
                        } else if (leftTime == 0) {
                            //倒计时消息结束
                            countdownText.setVisibility(View.GONE);
                            receiveReward();
                        }
                    });
        } else {
            // With no delay there is no auto receive; instead the close button appears after three
            // seconds and sends the close report.
            countdownText.setVisibility(View.GONE);
            //倒计时结束展示关闭按钮
            countdownDisposable = Observable
                    .timer(3000L, TimeUnit.MILLISECONDS)
                    //主线程回调
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(t -> {
                                LogUtil.debug(" ======= 计时3秒结束 ========");
                                closeButton.setVisibility(View.VISIBLE);
                                showCloseButton();
                            }
                    );
        }


        //领取奖励点击，准备视频广告
        receiveLayout.setOnClickListener(v -> {
            // A tap stops the pending auto receive before starting the receive itself.
            if (countdownDisposable != null) {
                countdownDisposable.dispose();
                countdownDisposable = null;
                //点击领取奖励后，隐藏掉倒计时
                countdownText.setVisibility(View.GONE);
            }
            receiveReward();

        });

        //规则
        TextView rulesTv = findViewById(R.id.tv_rules);
        rulesTv.setOnClickListener(v -> {
            RouteNavigator.navigateToWebView(WebUrls.getExtraUrl(), "", getRUrl());
        });

        //广告填充
        LinearLayout adContainer = findViewById(R.id.ll_ad);
        // The flow ad fills the ad container, and the video scene that receiveReward will show is
        // preloaded.
        ServiceLocator.getCommonAdProvider().showFlowAd(true, false, newcomerData.newcomerFlowSceneId, this, adContainer, new NewcomerAdListener(this));
        ServiceLocator.getCommonAdProvider().preloadAd(this, newcomerData.newcomerVideoSceneId);

        // Starts idle, with the bar and its container hidden and the receive layout visible.
        showLoading(false);
    }

    @Override
    public void showNewcomerError(Throwable e) {
        ToastUtils.showToast(e.getMessage());
        // After an error the page returns to the idle state so the user can try again.
        resetView();
    }

    /**
     * 显示加载中
     *
     * @param showLoading 是否显示
     */
    private void showLoading(boolean showLoading) {
        if (showLoading) {
            progressBar.setVisibility(View.VISIBLE);
            progressContainer.setVisibility(View.VISIBLE);
            receiveLayout.setVisibility(View.INVISIBLE);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            progressContainer.setVisibility(View.INVISIBLE);
            receiveLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing with a null context; the newcomerDataBean key must match the one read in
     * initView.
     */
    public static void start(Context context, String url, NewcomerDataBean newcomerData) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, NewcomerActivity.class);
        intent.putExtra("rurl", url);
        intent.putExtra("newcomerDataBean", newcomerData);
        context.startActivity(intent);
    }

    /**
     * Back is ignored, so the screen closes only through the close button or a result.
     */
    @Override
    public void onBackPressed() {
        // 禁止返回键
    }

    @Override
    protected void onDestroy() {
        // Stops the auto-receive countdown or the three-second timer so that neither fires after
        // destruction.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
        super.onDestroy();
    }

    /**
     * Copies the completion flow scene id into the result before passing it on, so the reward
     * screen can fill its ad, then finishes this screen.
     */
    @Override
    public void showNewcomerResult(NewcomerResultBean data) {
        //结果页信息流广告位
        data.flowSceneId = newcomerData.newcomerCompleteFlowSceneId;
        NewcomerRewardActivity.start(this, getPath(), data);
        finish();
    }

    @Override
    protected String getPath() {
        return "new_gift";
    }


}
