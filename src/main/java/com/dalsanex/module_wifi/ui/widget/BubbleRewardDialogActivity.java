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
import com.ralrobex.beltevio_api.bean.step.BubbleReportBean;
import com.dalsanex.module_wifi.R;
import com.dalsanex.module_wifi.contract.BubbleReportContract;
import com.dalsanex.module_wifi.presenter.BubblePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * WiFi 气泡奖励拆红包弹窗
 */
public class BubbleRewardDialogActivity extends BaseDialogActivity implements BubbleReportContract.BubbleReportView {

    BubbleReportContract.BubbleReportPresenter presenter;

    private ImageView closeView;
    private ImageView openButton;
    private FrameLayout progressContainer;
    ProgressBar progressBar;
    /**
     * 当前的进度动画（0-90 的加载动画，结束后换成 90-100 的收尾动画）
     */
    ValueAnimator progressAnimator;
    private Disposable timerDisposable;
    String bubbleData;
    private String videoSceneId;

    /**
     * A null context makes this a no-op. All four ids travel as Intent extras and are read back in
     * initView.
     */
    public static void startActivity(Context context, String rurl, String bubbleId,
                                     String flowAdSceneId, String videoSceneId) {
        if (context != null) {
            Intent intent = new Intent(context, BubbleRewardDialogActivity.class);
            intent.putExtra("rurl", rurl);
            intent.putExtra("bubbleId", bubbleId);
            intent.putExtra("flowSceneId", flowAdSceneId);
            intent.putExtra("videoSceneId", videoSceneId);
            context.startActivity(intent);
        }
    }

    @Override
    protected String getPath() {
        return "new_wifi_bubble_gift_guide";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_wifi_activity_dialog_bubble_reward;
    }

    @Override
    protected List initPresenter() {
        presenter = new BubblePresenter();
        return Collections.singletonList(presenter);
    }

    @Override
    protected void initView() {
        // The "bubbleId" extra is kept in bubbleData.
        bubbleData = getIntent().getStringExtra("bubbleId");
        String flowAdSceneId = getIntent().getStringExtra("flowSceneId");
        videoSceneId = getIntent().getStringExtra("videoSceneId");

        progressContainer = findViewById(R.id.fl_progress);
        progressBar = findViewById(R.id.pb_progressBar);
        progressContainer.setVisibility(View.GONE);
        openButton = findViewById(R.id.iv_open);
        openButton.setOnClickListener(view -> clickOpen());

        AnimationUtils2.pulseScale(openButton, 3000, 0.75f, 1.0f, 0.75f);
        closeView = findViewById(R.id.iv_close);
        // The close button appears after 3 s and stays unclickable for another 2 s. This means it
        // cannot be tapped earlier than about 5 s after the dialog opens.
        timerDisposable = Observable.timer(3000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    closeView.setVisibility(View.VISIBLE);
                    closeView.setClickable(false);
                    closeView.postDelayed(() -> closeView.setClickable(true), 2000);
                });

        FrameLayout ad = findViewById(R.id.fl_ad);
        ServiceLocator.getCommonAdProvider().showFlowAd(flowAdSceneId, this, ad, new BubbleRewardAdListener(this));

        // Closing reports the close event before finishing, so the report is sent while this
        // activity is still alive.
        closeView.setOnClickListener(view -> {
            ServiceLocator.getReportServiceProvider().report(new BubbleRewardCloseParams(this));
            finish();
        });
    }

    /**
     * Back is swallowed. The dialog can only be left through the close button or through
     * onReportSuccess.
     */
    @Override
    public void onBackPressed() {
        // 无法关闭
    }

    /**
     * Once the user taps open, the close button is hidden. The reward video is requested 1 s
     * later, and the close button comes back after 5 s, the same length as the 0-90 loading
     * animation.
     */
    private void clickOpen() {
        ServiceLocator.getReportServiceProvider().report(new BubbleRewardOpenParams(this));

        // Cancels the pending 3 s reveal. Without this, the close button could reappear in the
        // middle of loading.
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }

        openButton.setVisibility(View.INVISIBLE);
        closeView.setVisibility(View.GONE);

        startLoadingAnimator();

        // Both delayed tasks are posted on progressContainer, so they run on the main thread.
        progressContainer.postDelayed(() -> {
            ServiceLocator.getCommonAdProvider().showRewardVideo(videoSceneId, BubbleRewardDialogActivity.this, new BubbleRewardAdListener2(BubbleRewardDialogActivity.this));
        }, 1000);

        progressContainer.postDelayed(() -> closeView.setVisibility(View.VISIBLE), 5000);
    }

    private void startLoadingAnimator() {
        progressContainer.setVisibility(View.VISIBLE);
        // Loading only climbs to 90 over 5 s. The last step to 100 is left to loadingComplete.
        progressAnimator = ValueAnimator.ofInt(0, 90).setDuration(5000);
        progressAnimator.addUpdateListener(new BubbleProgressUpdateListener(this));
        progressAnimator.addListener(new BubbleProgressAnimatorListener(this));
        progressAnimator.start();
    }

    /**
     * Restores the state from before the tap: progress 0, the open and close buttons visible. This
     * lets the user try again after a failed report.
     */
    final void resetView() {
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        progressBar.setProgress(0);
        progressContainer.setVisibility(View.INVISIBLE);
        closeView.setVisibility(View.VISIBLE);
        openButton.setVisibility(View.VISIBLE);
    }

    /**
     * Stops the 0-90 animation and sets the bar to 100. The >= 100 guard makes repeated calls
     * no-ops.
     */
    final void loadingComplete() {
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        if (progressBar.getProgress() >= 100) {
            return;
        }
        progressBar.setProgress(100);
    }

    /**
     * A failed report shows the error message and resets the view instead of closing, so the
     * bubble can be opened again.
     */
    @Override
    public void onReportError(Throwable t) {
        ToastUtils.showToast(t.getMessage());
        resetView();
    }

    /**
     * The user is saved before the reward dialog starts, so that dialog can read the updated user.
     * This dialog then finishes.
     */
    @Override
    public void onReportSuccess(BubbleReportBean data) {
        ServiceLocator.getUserInfoProvider().saveUser(new Gson().toJson(data.user));
        RewardDialogActivity.start(this, getPath(), "new_wifi_bubble_pop", data.award, data.adSceneIdRedBagBubbleFlow, data.adSceneIdRedBagBubblePic);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Disposing here stops the 3 s callback from touching views after the activity is
        // destroyed.
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
        super.onDestroy();
    }
}
