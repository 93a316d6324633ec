/*
 * Dialog-styled activity that offers a bubble gift: the open button pulses, a flow ad is shown,
 * and the close button appears after 3 s but becomes tappable only 2 s later. Tapping open cancels
 * that timer, runs a 5 s loading bar, starts a rewarded video after 1 s and shows close again
 * after 5 s. A failed bubble report resets the screen; a successful one saves the returned user,
 * opens the reward dialog and finishes. Back presses are ignored, so close is the only way out.
 */
package com.beltevio.module_step.widget;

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
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.beltevio_api.bean.step.BubbleReportBean;
import com.beltevio.module_step.R;
import com.beltevio.module_step.mvp.contract.BubbleReportContract;
import com.beltevio.module_step.presenter.BubbleReportPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BubbleRewardDialogActivity extends BaseDialogActivity implements BubbleReportContract.View2 {

    BubbleReportContract.Presenter presenter;

    private ImageView closeView;
    private ImageView openButton;
    private FrameLayout progressContainer;
    ProgressBar progressBar;
    ValueAnimator loadingAnimator;
    private Disposable timerDisposable;
    String bubbleId;
    private String videoSceneId;

    public static void startActivity(Context context, String rurl, String bubbleId,
                                     String flowAdSceneId, String videoSceneId) {
        // Does nothing when context is null.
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
        return "new_walk_bubble_gift_guide";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_step_activity_dialog_bubble_reward;
    }

    @Override
    protected List initPresenter() {
        // Kept in a field as well as returned as the single-element presenter list.
        presenter = new BubbleReportPresenter();
        return Collections.singletonList(presenter);
    }

    @Override
    protected void initView() {
        bubbleId = getIntent().getStringExtra("bubbleId");
        String flowAdSceneId = getIntent().getStringExtra("flowSceneId");
        videoSceneId = getIntent().getStringExtra("videoSceneId");

        progressContainer = findViewById(R.id.fl_progress);
        progressBar = findViewById(R.id.pb_progressBar);
        progressContainer.setVisibility(View.GONE);
        openButton = findViewById(R.id.iv_open);
        openButton.setOnClickListener(view -> {
            clickOpen();
        });

        AnimationUtils2.pulseScale(openButton, 3000, 0.75f, 1.0f, 0.75f);
        // After 3 s the close button shows but stays unclickable for 2 s more, so it takes at
        // least 5 s before the user can close. closeView is looked up further down in initView,
        // and that lookup has already run by the time this fires.
        timerDisposable = Observable.timer(3000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    LogUtil.debug(" ======= 计时3秒结束 ========");
                    closeView.setVisibility(View.VISIBLE);
                    closeView.setClickable(false);
                    closeView.postDelayed(() -> {
                        closeView.setClickable(true);
                    }, 2000);
                });

        FrameLayout ad = findViewById(R.id.fl_ad);
        // The flow ad is placed into fl_ad, with a callback that holds this activity.
        ServiceLocator.getCommonAdProvider().showFlowAd(flowAdSceneId, this, ad, new BubbleRewardCallback(this));

        closeView = findViewById(R.id.iv_close);
        closeView.setOnClickListener(view -> {
            // The close is reported before the activity finishes.
            ServiceLocator.getReportServiceProvider().report(new BubbleCloseParams(this));
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        // 无法关闭
    }

    private void clickOpen() {
        ServiceLocator.getReportServiceProvider().report(new BubbleOpenParams(this));

        // Stops the pending 3 s reveal so it cannot bring the close button back during loading.
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }

        openButton.setVisibility(View.INVISIBLE);
        closeView.setVisibility(View.GONE);

        startLoadingAnimator();

        // The rewarded video starts 1 s after the tap, while the loading bar is still running.
        progressContainer.postDelayed(() -> {
            ServiceLocator.getCommonAdProvider().showRewardVideo(videoSceneId, BubbleRewardDialogActivity.this, new BubbleRewardAdCallback(BubbleRewardDialogActivity.this));
        }, 1000);

        // Close comes back 5 s after the tap, the same time the loading animator's run would end.
        progressContainer.postDelayed(() -> {
            closeView.setVisibility(View.VISIBLE);
        }, 5000);
    }

    private void startLoadingAnimator() {
        progressContainer.setVisibility(View.VISIBLE);
        // Runs from 0 to 90 over 5 s, so the bar stops short of full; loadingComplete supplies the
        // last step to 100.
        loadingAnimator = ValueAnimator.ofInt(0, 90).setDuration(5000);
        loadingAnimator.addUpdateListener(new BubbleProgressUpdateListener(this));
        loadingAnimator.addListener(new BubbleAnimatorListener(this));
        loadingAnimator.start();
    }

    /**
     * Returns the screen to its state before the tap: stops the loader, empties and hides the bar,
     * and shows both open and close again.
     */
    final void resetView() {
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
        }
        progressBar.setProgress(0);
        progressContainer.setVisibility(View.INVISIBLE);
        closeView.setVisibility(View.VISIBLE);
        openButton.setVisibility(View.VISIBLE);
    }

    /**
     * Cancels the loader and jumps the bar to 100, leaving it alone if it is already full.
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

    @Override
    public void onBubbleReportError(Throwable t) {
        ToastUtils.showToast(t.getMessage());
        resetView();
    }

    @Override
    public void onBubbleReportSuccess(BubbleReportBean data) {
        // Saves the updated user as JSON, then opens the reward dialog with the award and its two
        // ad scene ids and closes this screen.
        ServiceLocator.getUserInfoProvider().saveUser(new Gson().toJson(data.user));
        RewardDialogActivity.start(this, getPath(), "new_walk_bubble_pop", data.award, data.adSceneIdRedBagBubbleFlow, data.adSceneIdRedBagBubblePic);
        finish();
    }
}
