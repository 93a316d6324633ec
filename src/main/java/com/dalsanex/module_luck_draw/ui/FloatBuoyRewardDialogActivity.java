/*
 * Dialog screen that shows a flow ad and a pulsing open button, then plays a reward video when the
 * button is pressed. initView reads the scene ids from the intent, loads the flow ad and shows the
 * close button after 3 seconds. clickOpen cancels that timer and any pending auto-open task, runs
 * a 0 to 90 progress animation and loads the reward video one second later. loadingComplete and
 * resetView finish or undo that loading state, and the presenter's showGlobalFloatReceive or
 * showError ends the attempt. Back presses do nothing, so only the close button or a received
 * reward finishes the activity.
 */
package com.dalsanex.module_luck_draw.ui;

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
import com.ralrobex.lib_common.util.MainThreadPoster;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.beltevio_api.bean.main.GlobalFloatReceive;
import com.dalsanex.module_luck_draw.R;
import com.dalsanex.module_luck_draw.contract.GlobalFloatContract;
import com.dalsanex.module_luck_draw.presenter.GlobalFloatPresenterImpl;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FloatBuoyRewardDialogActivity extends BaseDialogActivity implements GlobalFloatContract.GlobalFloatView {
    private ImageView openView;
    private ImageView closeView;
    private String videoSceneId;
    private FrameLayout progressLayout;
    ProgressBar progressBar;
    ValueAnimator loadingAnimator;
    GlobalFloatContract.GlobalFloatPresenter presenter;
    private Disposable timerDisposable;

    /**
     * Posted after one second when autoClick is set; clickOpen removes it, so a manual tap before
     * then stops it from running later.
     */
    private Runnable hideTask = new FloatBuoyOpenRunnable(this);

    final void clickOpen() {
        ServiceLocator.getReportServiceProvider().report(new FloatBuoyOpenParams(this));
        // The 3-second close-button timer is disposed so it cannot reveal the close button in the
        // middle of loading.
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
        MainThreadPoster.removeCallbacks(hideTask);
        openView.setVisibility(View.INVISIBLE);
        closeView.setVisibility(View.GONE);
        startLoadingAnimator();
        // Video loading waits one second after the progress bar appears.
        progressLayout.postDelayed(() -> {
            ServiceLocator.getCommonAdProvider().loadRewardVideo(videoSceneId,
                    this,  new FloatBuoyRewardVideoCallback(this));
        }, 1000L);
        // The close button returns after 5 seconds, the length of the progress animation, whether
        // or not the video has loaded.
        progressLayout.postDelayed(() -> closeView.setVisibility(View.VISIBLE), 5000L);
    }

    final void loadingComplete() {
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
        }
        // The animator stops at 90, so the bar only reaches 100 here; a bar that is already full
        // is left alone.
        if (progressBar.getProgress() >= 100) {
            return;
        }
        progressBar.setProgress(100);
    }

    final void resetView() {
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
        }
        progressBar.setProgress(0);
        progressLayout.setVisibility(View.INVISIBLE);
        closeView.setVisibility(View.VISIBLE);
        openView.setVisibility(View.VISIBLE);
    }

    /**
     * A null context is ignored. The floatSceneId argument is stored under the key flowSceneId,
     * which is the key initView reads.
     */
    public static void startActivity(Context context, String rurl, boolean autoClick,
                                     String floatSceneId, String videoSceneId) {
        if (context != null) {
            Intent intent = new Intent(context, FloatBuoyRewardDialogActivity.class);
            intent.putExtra("rurl", rurl);
            intent.putExtra("autoClick", autoClick);
            intent.putExtra("flowSceneId", floatSceneId);
            intent.putExtra("videoSceneId", videoSceneId);
            context.startActivity(intent);
        }
    }

    private void startLoadingAnimator() {
        progressLayout.setVisibility(View.VISIBLE);
        // Runs from 0 to 90 over 5 seconds, about 18 points per second; the last 10 points are
        // left for loadingComplete.
        loadingAnimator = ValueAnimator.ofInt(0, 90).setDuration(5 * 1000L);
        loadingAnimator.addUpdateListener(new FloatBuoyProgressListener(this));
        loadingAnimator.addListener(new FloatBuoyProgressAnimEndListener(this));
        loadingAnimator.start();
    }

    @Override
    protected String getPath() {
        return "global_buoy_gift_guide";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_step_activity_dialog_bubble_reward;
    }

    @Override
    protected List initPresenter() {
        // Kept in a field as well as returned, so the rest of the activity can reach the
        // presenter.
        presenter = new GlobalFloatPresenterImpl();
        return Collections.singletonList(presenter);
    }

    @Override
    protected void initView() {
        String flowSceneId = getIntent().getStringExtra("flowSceneId");
        videoSceneId = getIntent().getStringExtra("videoSceneId");
        boolean autoClick = getIntent().getBooleanExtra("autoClick", false);

        progressLayout = findViewById(R.id.fl_progress);
        progressBar = findViewById(R.id.pb_progressBar);
        // Stays hidden until clickOpen starts the loading animation.
        progressLayout.setVisibility(View.GONE);
        openView = findViewById(R.id.iv_open);
        openView.setOnClickListener(view -> clickOpen());
        AnimationUtils2.pulseScale(openView, 3000L, 0.75f, 1f, 0.75f);
        // Fires once after 3 seconds on the main thread. closeView is only assigned further down,
        // which works because the lambda runs well after initView has returned.
        timerDisposable = Observable.timer(3000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    LogUtil.debug(" ======= 计时3秒结束 ========");
                    closeView.setVisibility(View.VISIBLE);
                    // The close button is shown but stays unclickable for another 2 seconds, so it
                    // becomes usable about 5 seconds after the dialog opens.
                    closeView.setClickable(false);
                    closeView.postDelayed(() -> closeView.setClickable(true), 2000L);
                });

        FrameLayout adLayout = findViewById(R.id.fl_ad);
        ServiceLocator.getCommonAdProvider().loadFlowAd(flowSceneId,
                this, adLayout, new FloatBuoyRewardCallback(this));
        closeView = findViewById(R.id.iv_close);
        closeView.setOnClickListener(view -> {
            ServiceLocator.getReportServiceProvider().report(new FloatBuoyCloseParams(this));
            finish();
        });

        if (autoClick) {
            MainThreadPoster.postDelayed(hideTask,1000L);
        }
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void showGlobalFloatReceive(GlobalFloatReceive globalFloatReceive) {
        // The user object from the response is turned into JSON with Gson and stored through the
        // user-info provider before the reward dialog opens.
        ServiceLocator.getUserInfoProvider().saveUser(new Gson().toJson(globalFloatReceive.user));
        RewardDialogActivity.start(this, getPath(), "new_walk_move_gift_pop",
                globalFloatReceive.coin, globalFloatReceive.sceneId, "");
        finish();
    }

    @Override
    public void showError(Throwable throwable) {
        ToastUtils.showToast(throwable.getMessage());
        // Restores the open and close buttons and clears the progress, so the user can try again.
        resetView();
    }
}
