package com.dalsanex.module_wifi.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.ralrobex.lib_base.base.BaseDialogActivity;
import com.ralrobex.lib_base.widget.RewardDialogActivity;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.AnimationUtils2;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.beltevio_api.bean.main.GlobalFloatReceive;
import com.dalsanex.module_wifi.R;
import com.dalsanex.module_wifi.contract.GlobalFloatContract;
import com.dalsanex.module_wifi.presenter.GlobalFloatReceivePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * WiFi 浮标奖励拆红包弹窗
 */
public class FloatBuoyRewardDialogActivity extends BaseDialogActivity implements GlobalFloatContract.GlobalFloatView {
    /**
     * Views are looked up in initView; every method below except startActivity assumes initView
     * has run.
     */
    ProgressBar progressBar;
    GlobalFloatContract.GlobalFloatPresenter presenter;
    private ImageView closeButton;
    private FrameLayout progressLayout;
    // 延时显示关闭按钮的计时
    private Disposable timerDisposable;
    // 视频广告场景 id
    private String videoSceneId;
    private ImageView openButton;
    /**
     * Null until the first clickOpen, which is why loadingComplete and resetView check it before
     * cancelling.
     */
    ValueAnimator loadingAnimator;

    @Override
    protected int getLayoutId() {
        return R.layout.module_wifi_activity_dialog_bubble_reward;
    }

    @Override
    protected List initPresenter() {
        // The presenter is kept in the field and is also the only entry in the list handed to the
        // base class.
        presenter = new GlobalFloatReceivePresenter();
        return Collections.singletonList(presenter);
    }

    @Override
    protected void initView() {
        // Both ids are read as given and may be null if the activity was started without them.
        // "rurl" is put by startActivity but is not read in this class.
        String flowSceneId = getIntent().getStringExtra("flowSceneId");
        videoSceneId = getIntent().getStringExtra("videoSceneId");
        progressLayout = findViewById(R.id.fl_progress);
        progressBar = findViewById(R.id.pb_progressBar);
        // The progress area stays hidden until the open button is tapped.
        progressLayout.setVisibility(View.GONE);
        openButton = findViewById(R.id.iv_open);
        openButton.setOnClickListener(view -> clickOpen());
        AnimationUtils2.pulseScale(openButton, 3000, 0.75f, 1f, 0.75f);
        closeButton = findViewById(R.id.iv_close);
        // 三秒后显示关闭按钮
        timerDisposable = Observable.timer(3000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(time -> {
                    // The button appears at 3 s but stays unclickable for 2 s more, so the first
                    // close is possible at 3000 + 2000 = 5000 ms.
                    closeButton.setVisibility(View.VISIBLE);
                    closeButton.setClickable(false);
                    // This runnable is posted to the view, so disposing timerDisposable after this
                    // point does not cancel it.
                    closeButton.postDelayed(() -> closeButton.setClickable(true), 2000);
                });

        FrameLayout flAd = findViewById(R.id.fl_ad);
        ServiceLocator.getCommonAdProvider().loadFlowAd(flowSceneId, this, flAd, new FloatBuoyTouchListener(this));

        // Report before finish() so the event is sent while the activity is still alive.
        closeButton.setOnClickListener(view -> {
            // 关闭按钮上报
            ServiceLocator.getReportServiceProvider().report(new FloatBuoyCloseParams(this));
            finish();
        });
    }

    // 禁用返回键
    @Override
    public void onBackPressed() {
        // Back does nothing. The dialog is left through the close button or after a successful
        // claim.
        return;
    }

    /**
     * A null context is ignored without error.
     */
    public static void startActivity(Context context, String rurl, String flowSceneId, String videoSceneId) {
        if (context != null) {
            Intent intent = new Intent(context, FloatBuoyRewardDialogActivity.class);
            intent.putExtra("rurl", rurl);
            intent.putExtra("flowSceneId", flowSceneId);
            intent.putExtra("videoSceneId", videoSceneId);
            context.startActivity(intent);
        }
    }

    @Override
    protected String getPath() {
        // Also passed as the first argument to RewardDialogActivity.start, so changing it changes
        // that call as well.
        return "global_buoy_gift_guide";
    }

    /**
     * 领取成功回调
     */
    @Override
    public void onGlobalFloatReceived(GlobalFloatReceive data) {
        // 领取成功 刷新用户信息并弹出领取结果弹窗
        ServiceLocator.getUserInfoProvider().saveUser(new Gson().toJson(data.user));
        // Save the returned user first, then open the result dialog from this still-running
        // activity, then close. If data.user is null, Gson writes the text "null".
        RewardDialogActivity.start(this, getPath(), "new_wifi_move_gift_pop", data.coin, data.sceneId, "");
        finish();
    }

    @Override
    public void onGlobalFloatError(Throwable e) {
        ToastUtils.showToast(e.getMessage());
        // Puts the buttons back so the user can tap open again or close.
        resetView();
    }

    /**
     * The fake progress stops at 90. This cancels it and jumps straight to 100, and does nothing
     * more if the bar is already at 100.
     */
    final void loadingComplete() {
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
        }
        if (progressBar.getProgress() >= 100) {
            return;
        }
        progressBar.setProgress(100);
    }

    /**
     * Order matters. Cancelling the 3 s timer first keeps the close button from appearing
     * mid-loading. Then the ad is shown at 1 s and the close button at 5 s.
     */
    final void clickOpen() {
        // 上报
        ServiceLocator.getReportServiceProvider().report(new FloatBuoyOpenParams(this));
        // 取消关闭按钮计时
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }

        openButton.setVisibility(View.INVISIBLE);
        closeButton.setVisibility(View.GONE);
        startLoadingAnimator();

        // 一秒后播放视频广告
        progressLayout.postDelayed(() -> {
            ServiceLocator.getCommonAdProvider().showAd(videoSceneId, FloatBuoyRewardDialogActivity.this, new FloatBuoyAdListener(FloatBuoyRewardDialogActivity.this));
        }, 1000);

        // 五秒后展示关闭按钮
        progressLayout.postDelayed(() -> closeButton.setVisibility(View.VISIBLE), 5000);
    }

    /**
     * Returns to the state before the open tap, except that the progress area becomes INVISIBLE
     * rather than GONE.
     */
    final void resetView() {
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
        }
        progressBar.setProgress(0);
        progressLayout.setVisibility(View.INVISIBLE);
        closeButton.setVisibility(View.VISIBLE);
        openButton.setVisibility(View.VISIBLE);
    }

    private void startLoadingAnimator() {
        progressLayout.setVisibility(View.VISIBLE);
        // Runs from 0 to 90 over 5000 ms with ValueAnimator's default accelerate-decelerate
        // timing, so progress is not linear. Only loadingComplete fills the last 10.
        loadingAnimator = ValueAnimator.ofInt(0, 90).setDuration(5000);
        loadingAnimator.addUpdateListener(animation -> progressBar.setProgress((int) animation.getAnimatedValue()));
        loadingAnimator.start();
    }

    @Override
    protected void onDestroy() {
        // Dispose the 3 s timer so its subscriber does not touch views after destroy.
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
        super.onDestroy();
    }
}
