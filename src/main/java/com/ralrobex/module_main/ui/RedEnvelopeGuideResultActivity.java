/*
 * Shows the red-envelope reward for the current stage held in the shared FlowState. The amount
 * comes from cashRewardList at index stage, and each of stages 0, 1 and 2 has its own Lottie asset
 * and amount colour. Any other stage sets flowEnded and finishes at once. Stage 2 first asks the
 * presenter for the withdrawal status and animates only on success, which also sets flowEnded;
 * stages 0 and 1 animate right away. The animation reveals the amount and fireworks past its
 * halfway point, then shows the hand animation and starts a three-second countdown. At the end,
 * closeAndExit runs once: stage 2 simply finishes, while the other stages route onward first.
 */
package com.ralrobex.module_main.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_base.widget.ConfirmDialog;
import com.ralrobex.lib_common.provider.RouterHelper;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.module_main.R;
import com.ralrobex.module_main.mvp.contract.FlowContract;
import com.ralrobex.module_main.mvp.presenter.FlowPresenterImpl;
import com.ralrobex.beltevio_api.FlowState;
import com.ralrobex.beltevio_api.bean.main.FlowStageBean;
import com.ralrobex.beltevio_api.bean.main.WithdrawStatusBean;
import com.ralrobex.beltevio_api.glide.GlideApp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 开启红包结果
 */
@Route(path = "/main/red_envelope_guide_result_activity")
public class RedEnvelopeGuideResultActivity extends BaseActivity implements FlowContract.FlowView {

    /**
     * Assigned only in initPresenter and used by initView and retryWithdrawStatus, so it must be
     * set before initView runs.
     */
    private FlowContract.FlowPresenter presenter;

    private ConstraintLayout contentLayout;
    private LinearLayout rewardLayout;
    private TextView countdownText;
    private LottieAnimationView handLottieView;
    private LottieAnimationView rewardLottieView;
    private ImageView fireworksView;
    private Disposable countdownDisposable;
    /**
     * Amount string for the current stage, used both in the title text and in the large amount
     * view.
     */
    private String rewardText;
    /**
     * Guards closeAndExit so that the close button and the last countdown tick together still
     * route and finish only once.
     */
    private boolean finished = false;

    public void onBackPressed() {
        // 禁止返回键
    }

    @Override
    public void onWithdrawStatusError(String errMsg) {
        // Reached only from the stage 2 status request; confirming repeats that request, and each
        // new failure opens another dialog.
        ConfirmDialog.create(this).
                setDialogTitle(getString(R.string.tips)).
                setContent(errMsg).
                setConfirmButtonText(getString(R.string.click_retry)).
                setConfirmClickListener(this::retryWithdrawStatus).
                show();
    }

    /**
     * Marks the flow as ended before the stage 2 animation starts, the same flag the default stage
     * case sets.
     */
    @Override
    public void onWithdrawStatusSuccess(WithdrawStatusBean withdrawStatusBean) {
        // 保存一个标志
        FlowState.flowEnded = true;
        // 延时1ms播放动画
        countdownText.postDelayed(this::playRewardAnimation, 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_main_activity_red_envelope_guide_result;
    }

    @Override
    protected List initPresenter() {
        return Collections.singletonList(presenter = new FlowPresenterImpl());
    }

    @Override
    protected void initView() {
        contentLayout = findViewById(R.id.cl_content);

        FlowStageBean flowStageBean = FlowState.flowStageBean;
        // Requires FlowState.flowStageBean to be set and its cashRewardList to have an entry at
        // index stage; the lookup runs before the stage switch below.
        rewardText = flowStageBean.cashRewardList.get(flowStageBean.stage);

        TextView titleView = findViewById(R.id.tv_title);
        titleView.setText(String.format("恭喜你获得%s元", rewardText));

        rewardLayout = findViewById(R.id.ll_reward);

        TextView rewardView = findViewById(R.id.tv_reward);
        TextView rewardUnitView = findViewById(R.id.tv_reward_unit);
        rewardView.setText(rewardText);

        countdownText = findViewById(R.id.tv_countdown);

        rewardLottieView = findViewById(R.id.lottie_view);
        // Stage picks the envelope animation, its image folder and the amount colour; the two text
        // views share one colour per stage.
        switch (FlowState.flowStageBean.stage) {
            case 0:
                // 动画资源
                rewardLottieView.setAnimation("lottie/red_envelope_green.json");
                // 图片资源文件夹
                rewardLottieView.setImageAssetsFolder("lottie/red_envelope_green_images");

                // 绿色金额
                rewardView.setTextColor(0xFF12BE5E);
                rewardUnitView.setTextColor(0xFF12BE5E);
                break;
            case 1:
                // 动画资源
                rewardLottieView.setAnimation("lottie/red_envelope_red.json");
                // 图片资源文件夹
                rewardLottieView.setImageAssetsFolder("lottie/red_envelope_red_images");

                // 红色金额
                rewardView.setTextColor(0xFFE35C3A);
                rewardUnitView.setTextColor(0xFFE35C3A);
                break;
            case 2:
                // 动画资源
                rewardLottieView.setAnimation("lottie/red_envelope_yellow.json");
                // 图片资源文件夹
                rewardLottieView.setImageAssetsFolder("lottie/red_envelope_yellow_images");

                // 黄色金额
                rewardView.setTextColor(0xFFEEC850);
                rewardUnitView.setTextColor(0xFFEEC850);
                break;
            // Any stage outside 0 to 2 ends the flow and leaves without binding the remaining
            // views or starting any animation.
            default:
                // 结束提现之路
                FlowState.flowEnded = true;
                finish();
                return;
        }
        handLottieView = findViewById(R.id.hand_lottie_view);

        // 点击关闭按钮 直接关闭
        findViewById(R.id.tv_confirm).setOnClickListener(view -> closeAndExit());

        fireworksView = findViewById(R.id.iv_fireworks);

        // 最后一个红包先请求提现状态
        if (FlowState.flowStageBean.stage == 2) {
            // 请求提现状态 成功后播放动画
            presenter.withdrawStatus();
        } else {
            // 延时1ms播放动画
            countdownText.postDelayed(this::playRewardAnimation, 1);
        }
    }

    /**
     * 开启动画
     * 1. 播放Json
     * 2. 显示礼花
     * 3. 显示现金到账 - 展示到账信息
     * 4. 结束之后展开手部动画
     * 5. 开始倒计时 倒计时完了关闭页面
     */
    private void playRewardAnimation() {
        // Resets visibility so that the amount, fireworks and hand stay hidden until the listeners
        // below reveal them in order.
        contentLayout.setVisibility(View.VISIBLE);
        fireworksView.setVisibility(View.INVISIBLE);
        handLottieView.setVisibility(View.INVISIBLE);
        rewardLayout.setVisibility(View.INVISIBLE);
        rewardLottieView.setVisibility(View.VISIBLE);

        /*
         * 当动画进行大于50%时 显示礼花和现金到账
         */
        rewardLottieView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The visibility check makes the reveal and the Glide load happen only once; for
                // example, at fraction 0.52 both are shown, and later frames skip this block.
                if (animation.getAnimatedFraction() > 0.5F &&
                        rewardLayout.getVisibility() != View.VISIBLE) {
                    // 礼花和现金到账
                    rewardLayout.setVisibility(View.VISIBLE);
                    fireworksView.setVisibility(View.VISIBLE);
                    GlideApp.with(RedEnvelopeGuideResultActivity.this)
                            .load(R.drawable.module_main_fireworks)
                            .into(fireworksView);
                }
            }
        });

        // After the envelope animation completes, the hand appears and the countdown begins, so
        // the auto-close timer never starts before the animation ends.
        rewardLottieView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // 手部动画
                handLottieView.setVisibility(View.VISIBLE);
                // 开始倒计时
                startCountdown();
            }
        });

        rewardLottieView.playAnimation();
    }

    /**
     * 开始倒计时，倒计时完成自动关闭页面
     */
    private void startCountdown() {
        // Emits 0 to 3, the first value at once and then one per second, on the main thread; the
        // page closes about three seconds after the envelope animation ends.
        countdownDisposable =
                Observable.intervalRange(0, 4, 0, 1000, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onCountdownTick);
    }

    private void onCountdownTick(Long aLong) throws Exception {
        // Ticks 0, 1 and 2 show 3, 2 and 1 seconds left; tick 3 gives 0 and calls closeAndExit.
        long remain = 3 - aLong;
        LogUtil.d(" ======= 正在倒计时 " + aLong + " " + remain);
        if (remain > 0) {
            countdownText.setText(String.format("%ss后关闭", remain));
        } else if (remain == 0) {
            closeAndExit();
        }
    }

    /**
     * 关闭当前页面
     */
    private void closeAndExit() {
        if (finished) {
            return;
        }
        finished = true;
        countdownText.setVisibility(View.INVISIBLE);
        // Disposing cancels any ticks still pending when the close button is used before the
        // countdown ends.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
        // The route call is skipped only for stage 2, which already fetched the withdrawal status
        // and set flowEnded.
        if (FlowState.flowStageBean.stage == 2) {
            // 最后一个红包 直接关闭
            finish();
        } else {
            RouterHelper.afterRedEnvelopeResult(getPath());
            finish();
        }
    }

    /**
     * Repeats the status request from the error dialog; a success then sets flowEnded and posts
     * the animation as usual.
     */
    private void retryWithdrawStatus(View view) {
        presenter.withdrawStatus();
    }
}
