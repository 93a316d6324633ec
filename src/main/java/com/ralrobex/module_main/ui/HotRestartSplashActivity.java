/*
 * Splash screen shown on a hot restart that plays one or two ads and then closes itself. initView
 * looks up the views and calls loadSceneId. A sceneId in the intent runs a single SplashAdTask; an
 * empty one runs HotStart1AdTask, which hands over to HotStart2AdTask through loadHotStart2. The
 * tasks share the container, sceneId, fullAdShown and animator fields with this activity. They
 * start the progress animation through startLoadingAnimator, fill it through loadingComplete and
 * close the screen with finishSplash.
 */
package com.ralrobex.module_main.ui;

import android.animation.ValueAnimator;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_base.base.BaseApplication;
import com.ralrobex.lib_common.AppStatus;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.module_main.R;
import com.ralrobex.beltevio_api.AppState;

import java.util.List;

@Route(path = "/main/hot_restart_splash_activity")
public class HotRestartSplashActivity extends BaseActivity {

    LinearLayout container;
    private ImageView background;
    private CardView progressCard;
    ProgressBar progressBar;
    TextView progressText;
    ValueAnimator animator;
    String sceneId;
    /**
     * Set true by each task that takes the full-screen path.
     */
    boolean fullAdShown;
    /**
     * Guards startLoadingAnimator so the progress animation starts at most once, even though
     * several tasks and callbacks call it.
     */
    private boolean started = false;
    /**
     * Set when the activity stops and never cleared in this class; it is only logged in onResume.
     */
    private boolean paused;

    @Override
    protected int getLayoutId() {
        return R.layout.module_main_activity_hotrestart_splash;
    }

    @Override
    protected String getRUrl() {
        String rUrl = null;
        Uri data = getIntent().getData();
        // A URI on the launching intent takes precedence over the base class URL.
        if (data != null) {
            rUrl = data.toString();
        } else {
            rUrl = super.getRUrl();
        }
        return rUrl;
    }

    @Override
    protected void initView() {
        setStatusBarTextColor(true);
        ServiceLocator.getBaseProvider().setForceSplashAd(false);
        container = findViewById(R.id.ll_container);
        background = findViewById(R.id.iv_background);
        progressCard = findViewById(R.id.cv_progress);
        progressBar = findViewById(R.id.pb_splash_progress);
        progressText = findViewById(R.id.tv_splash_progress);
        loadSceneId();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Both flags are set before super.onCreate runs, so they already hold during it; onDestroy
        // clears isAgreed again.
        AppStatus.getInstance().setStatus(1);
        AppState.isAgreed = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        AppState.isAgreed = false;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.debug(" ======== SplashActivity onResume " + BaseApplication.getInstance().shouldShowSplash(this) + " ====   000 " + paused);
    }

    @Override
    protected void onStop() {
        super.onStop();
        paused = true;
    }

    /**
     * Back does nothing, so the user cannot back out of the splash while an ad plays.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Clears the ad views, broadcasts splash_ad_close with whichever sceneId the last task stored,
     * flags a pending refresh on the application and finishes. Each final stage ends here once its
     * ad errors or is dismissed.
     */
    final void finishSplash() {
        if (container != null) {
            container.removeAllViews();
        }
        RxBus.getDefault().post("splash_ad_close", sceneId);
        BaseApplication.getInstance().setPendingRefresh(true);
        finish();
    }

    private void loadSceneId() {
        sceneId = getIntent().getStringExtra("sceneId");
        // An empty or missing extra runs the two hot-start stages with scene ids from preferences;
        // otherwise a single task uses the extra directly. Tasks are posted to the container so
        // they run from the main queue after initView returns, and nothing runs if the container
        // was not found.
        if (TextUtils.isEmpty(sceneId)) {
            loadHotStart1();
        } else {
            if (container != null) {
                container.post(new SplashAdTask(this));
            }
        }
    }

    /**
     * Stops whichever animator is current; cancelling the first one also keeps
     * ProgressAnimatorListener from starting the 90 to 100 tail. Returns early when the bar
     * already reads 100, otherwise jumps bar and text to 100%.
     */
    final void loadingComplete() {
        if (animator != null) {
            animator.cancel();
        }
        if (progressBar.getProgress() >= 100) {
            return;
        }
        progressBar.setProgress(100);
        progressText.setText(getString(R.string.module_main_splash_loading, "100%"));
    }

    // 热启动1场广告，结束后加载热启动2场
    private void loadHotStart1() {
        if (container != null) {
            container.post(new HotStart1AdTask(this));
        }
    }

    @Override
    protected List initPresenter() {
        return null;
    }

    final void loadHotStart2() {
        if (container != null) {
            container.post(new HotStart2AdTask(this));
        }
    }

    @Override
    protected String getPath() {
        return "hot_restart";
    }

    /**
     * Called by tasks when an embedded ad goes hidden or the full-screen path starts. Shows the
     * progress views and animates 0 to 90 over five seconds; ProgressAnimatorListener then adds 90
     * to 100 over another five unless the first run was cancelled.
     */
    final void startLoadingAnimator() {
        if (started) {
            return;
        }
        started = true;

        if (progressCard != null) {
            progressCard.setVisibility(View.VISIBLE);
        }
        background.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        progressText.setVisibility(View.VISIBLE);
        animator = ValueAnimator.ofInt(0, 90);
        animator.setDuration(5000L);
        animator.addUpdateListener(new ProgressUpdateListener(this));
        animator.addListener(new ProgressAnimatorListener(this));
        animator.start();

    }
}
