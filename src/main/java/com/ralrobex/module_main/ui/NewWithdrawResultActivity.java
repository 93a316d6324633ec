/*
 * Requests the new-flow withdrawal through the presenter as soon as the views are bound. On
 * success it reveals the content and shows a reward popup at the top of the screen. On failure it
 * shows a dialog whose button repeats the same request. The back key is swallowed, so the page
 * leaves only through closeAndExit. closeAndExit routes onward with this page's path and then
 * finishes, and the finished flag makes it run at most once.
 */
package com.ralrobex.module_main.ui;

import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_base.widget.ConfirmDialog;
import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.lib_common.provider.RouterHelper;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.module_main.R;
import com.ralrobex.module_main.mvp.contract.FlowContract;
import com.ralrobex.module_main.mvp.presenter.FlowPresenterImpl;
import com.ralrobex.module_main.ui.widget.RewardPopup;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/main/new_withdraw_result_activity")
public class NewWithdrawResultActivity extends BaseActivity implements FlowContract.FlowView {

    /**
     * Assigned only in initPresenter; initView and retryFlow both call it, so initPresenter must
     * have run before initView.
     */
    private FlowContract.FlowPresenter presenter;

    private ConstraintLayout contentLayout;
    private TextView countdownText;
    private LottieAnimationView handLottieView;
    private Disposable countdownDisposable;
    /**
     * Set by the first closeAndExit call so a click and a countdown tick cannot both route onward
     * and finish.
     */
    private boolean finished = false;

    public void onBackPressed() {
        // 禁止返回键
    }

    @Override
    public void onNewFlowWithdrawSuccess(BaseBean result) {
        // The popup is posted rather than shown directly, so it runs on a later pass of the main
        // thread's queue, after this visibility change.
        contentLayout.setVisibility(View.VISIBLE);
        // 延时1ms显示顶部弹窗
        countdownText.postDelayed(this::showRewardPopup, 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_main_activity_new_withdraw_result;
    }

    @Override
    public void onNewFlowWithdrawError(Throwable t) {
        // Each failure opens a new dialog; confirming calls newFlowWithdraw again, which leads
        // back to either success or this error path.
        ConfirmDialog.create(this).
                setDialogTitle(getString(R.string.tips)).
                setContent(t.getMessage()).
                setConfirmButtonText(getString(R.string.click_retry)).
                setConfirmClickListener(this::retryFlow).
                show();
    }

    @Override
    protected List initPresenter() {
        return Collections.singletonList(presenter = new FlowPresenterImpl());
    }

    @Override
    protected void initView() {
        contentLayout = findViewById(R.id.cl_content);
        countdownText = findViewById(R.id.tv_countdown);
        handLottieView = findViewById(R.id.hand_lottie_view);

        // 点击关闭按钮 直接关闭
        findViewById(R.id.tv_confirm).setOnClickListener(view -> closeAndExit());

        // 请求接口
        presenter.newFlowWithdraw();
    }

    /**
     * 开始倒计时，倒计时完成自动关闭页面
     */
    private void startCountdown() {
        // Emits 0, 1, 2 and 3: the first value at once, then one per second, all delivered on the
        // main thread, so the page closes about three seconds after the countdown starts.
        countdownDisposable =
                Observable.intervalRange(0, 4, 0, 1000, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onCountdownTick);
    }

    private void onCountdownTick(Long aLong) throws Exception {
        // Ticks 0 to 2 show 3, 2 and 1 seconds left; tick 3 gives remain 0, which closes the page.
        long remain = 3 - aLong;
        LogUtil.d(" ======= 正在倒计时 " + aLong + " " + remain);
        if (remain > 0) {
            countdownText.setText(String.format("%ss后关闭", remain));
        } else if (remain == 0) {
            closeAndExit();
        }
    }

    private void closeAndExit() {
        if (finished) {
            return;
        }
        finished = true;
        countdownText.setVisibility(View.INVISIBLE);
        // Disposing stops any ticks still pending, and clearing the field marks the countdown as
        // gone.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
        RouterHelper.afterNewWithdrawResult(getPath());
        finish();
    }

    private void retryFlow(View view) {
        presenter.newFlowWithdraw();
    }

    /**
     * 显示顶部弹窗
     */
    private void showRewardPopup() {
        new RewardPopup(this).showAtLocation(countdownText, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
