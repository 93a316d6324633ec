/*
 * Runs a splash screen that fetches the withdrawal status, shows up to two ads in sequence and
 * then opens the success or failed page. initView starts the presenter request and the progress
 * animation together. onWithdrawStatus stores the result in statusBean and starts the first ad
 * from loadingSceneId index 0. Any result of that ad leads to the second ad from index 1, and that
 * ad's callbacks fill the bar and call openNextPage. All ad callbacks and animators share
 * progressBar, progressAnimator and the loadingStarted flag, and every navigation path ends in
 * openNextPage, which does nothing until statusBean is set.
 */
package com.ralrobex.module_main.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_base.widget.ConfirmDialog;
import com.ralrobex.lib_common.route.RouteNavigator;
import com.ralrobex.module_main.R;
import com.ralrobex.module_main.mvp.contract.WithdrawContract;
import com.ralrobex.module_main.mvp.presenter.WithdrawPresenter;
import com.ralrobex.module_main.ui.widget.SplashPopupWindow;
import com.ralrobex.beltevio_api.bean.main.WithdrawStatusBean;
import com.provider.lib_provider.common_ad.listener.BannerAdListener;
import com.provider.lib_provider.common_ad.listener.FullScreenAdListener;

import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;

@Route(path = "/main/loading_splash_activity")
public class LoadingSplashActivity extends BaseActivity implements WithdrawContract.View {
    private TextView skipText;
    private CardView progressCard;
    private ProgressBar progressBar;
    private TextView progressText;

    /**
     * Set true by the first startLoadingAnimator call and never reset, so the bar animation runs
     * at most once per activity.
     */
    private boolean loadingStarted = false;
    private ValueAnimator progressAnimator;
    private Disposable disposable;
    LinearLayout containerLayout;
    private WithdrawContract.Presenter presenter;
    /**
     * Null until onWithdrawStatus delivers data; openNextPage and both ad loaders read it.
     */
    WithdrawStatusBean statusBean;

    @Override
    protected int getLayoutId() {
        return R.layout.module_main_activity_new_splash;
    }

    @Override
    protected List initPresenter() {
        presenter = new WithdrawPresenter();
        return Collections.singletonList(presenter);
    }

    @Override
    protected void initView() {
        containerLayout = findViewById(R.id.ll_container);
        progressCard = findViewById(R.id.cv_progress);
        progressBar = findViewById(R.id.pb_splash_progress);
        progressText = findViewById(R.id.tv_splash_progress);
        skipText = findViewById(R.id.tv_click_in_app);
        // A tap on the skip text goes straight to the result page, but only once statusBean has
        // arrived.
        skipText.setOnClickListener((View v) -> {
            openNextPage();
        });
        // Posting defers the popup until the anchor view is attached, since a PopupWindow needs
        // the anchor's window to show.
        findViewById(R.id.tv_click_in_app).postDelayed(() ->
                new SplashPopupWindow(this).showAtLocation(skipText, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0)
                , 1);
        // The status request and the bar animation start together; the ads wait for the status in
        // onWithdrawStatus.
        presenter.withdrawStatus();
        startLoadingAnimator();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super so the activity opens without a window transition.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected String getPath() {
        return "loading_splash";
    }


    /**
     * Retry handler for the error dialog: a successful response comes back through
     * onWithdrawStatus and starts the ad chain again.
     */
    private void retryWithdrawStatus(View v) {
        presenter.withdrawStatus();
    }


    @Override
    public void onBackPressed() {
    }

    /**
     * Shows the first ad, whose scene id is loadingSceneId index 0, so it needs statusBean with at
     * least one entry. Each end result, whether error, success or banner dismissal, leads to
     * loadSplashAds for the second ad.
     */
    private void loadSplashAd() {
        if (containerLayout != null) {
            // Posting to the container runs the load on the UI thread after any pending layout of
            // containerLayout, which the banner is drawn into.
            containerLayout.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            String sceneId = statusBean.loadingSceneId.get(0);
                            // A scene id containing "full" picks a full-screen ad; any other id,
                            // including an empty one, goes to the banner path.
                            if (!TextUtils.isEmpty(sceneId) && sceneId.contains("full")) {
                                // Has no effect after initView's call, because loadingStarted is
                                // already true.
                                startLoadingAnimator();
                                ServiceLocator.getCommonAdProvider().loadFullScreenAd(sceneId, LoadingSplashActivity.this, new FullScreenAdListener() {
                                    @Override
                                    public void onError() {
                                        loadSplashAds();
                                    }

                                    @Override
                                    public void onSuccess() {
                                        loadSplashAds();
                                    }
                                });
                            } else {
                                ServiceLocator.getCommonAdProvider().loadBannerAd(true, sceneId, LoadingSplashActivity.this, containerLayout,
                                        null, new BannerAdListener() {
                                            @Override
                                            public void onPreload(boolean isPreload) {
                                                if (!isPreload) {
                                                    startLoadingAnimator();
                                                }
                                            }

                                            @Override
                                            public void onDismissed() {
                                                // Clears the dismissed banner so the second ad can
                                                // use the same container.
                                                containerLayout.removeAllViews();
                                                loadSplashAds();
                                            }

                                            @Override
                                            public void onError() {
                                                loadSplashAds();
                                            }
                                        });
                            }
                        }
                    }
            );
        }
    }

    /**
     * Shows the second ad, whose scene id is loadingSceneId index 1, so the list needs at least
     * two entries. Its callbacks fill the bar and end in openNextPage.
     */
    void loadSplashAds() {
        if (containerLayout != null) {
            containerLayout.post(
                    new Runnable() {
                        // One flag per posted Runnable; it records whether the second ad reported
                        // onLoaded before it finished or failed.
                        private boolean adLoaded = false;

                        @Override
                        public void run() {
                            String sceneId = statusBean.loadingSceneId.get(1);
                            if (!TextUtils.isEmpty(sceneId) && sceneId.contains("full")) {
                                startLoadingAnimator();
                                ServiceLocator.getCommonAdProvider().loadFullScreenAd(sceneId, LoadingSplashActivity.this, new FullScreenAdListener() {
                                    @Override
                                    public void onError() {
                                        handleAdError();
                                    }

                                    @Override
                                    public void onLoaded() {
                                        handleAdLoaded();
                                    }

                                    @Override
                                    public void onSuccess() {
                                        handleAdSuccess();
                                    }
                                });
                            } else {
                                ServiceLocator.getCommonAdProvider().loadBannerAd(true, sceneId, LoadingSplashActivity.this, containerLayout,
                                        null, new BannerAdListener() {
                                            @Override
                                            public void onPreload(boolean isPreload) {
                                                handleAdPreload(isPreload);
                                            }

                                            @Override
                                            public void onDismissed() {
                                                handleAdSuccess();
                                            }

                                            @Override
                                            public void onError() {
                                                handleAdError();
                                            }

                                            @Override
                                            public void onLoaded() {
                                                handleAdLoaded();
                                            }
                                        });
                            }
                        }

                        private void handleAdPreload(boolean isPreload) {
                            if (!isPreload) {
                                startLoadingAnimator();
                            }
                        }

                        // Jumps the bar to 100% when the ad reports loaded; a later finish or
                        // error then leaves at once.
                        private void handleAdLoaded() {
                            loadingComplete();
                            adLoaded = true;
                        }

                        // If the ad failed before it loaded, the bar is filled first and the page
                        // waits 500 ms so 100% stays visible before it navigates; after a load it
                        // navigates at once.
                        private void handleAdError() {
                            if (!adLoaded) {
                                loadingComplete();
                                containerLayout.postDelayed(() -> openNextPageAfterError(), 500);
                            } else {
                                openNextPage();
                            }
                        }

                        // Same timing rule as handleAdError: 500 ms at 100% if nothing had loaded,
                        // otherwise straight to the next page.
                        private void handleAdSuccess() {
                            if (!adLoaded) {
                                loadingComplete();
                                containerLayout.postDelayed(() -> openNextPageAfterSuccess(), 500);
                            } else {
                                openNextPage();
                            }
                        }

                        private void openNextPageAfterError() {
                            openNextPage();
                        }

                        private void openNextPageAfterSuccess() {
                            openNextPage();
                        }
                    }
            );
        }
    }

    /**
     * Cancelling stops either animation phase; the cancel flag in startLoadingAnimator keeps the
     * 90 to 100 phase from starting afterwards. A bar already at 100 is left as is, so a repeated
     * call does nothing more.
     */
    private void loadingComplete() {
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        if (progressBar.getProgress() >= 100) {
            return;
        }
        progressBar.setProgress(100);
        progressText.setText(getString(R.string.module_main_splash_loading, "100%"));
    }

    /**
     * Runs in two phases, 0 to 90 over 5 s and then 90 to 100 over another 5 s. The label shows
     * the animated value, while the bar shows a rescaled value.
     */
    void startLoadingAnimator() {
        if (loadingStarted) {
            return;
        }
        loadingStarted = true;
        if (progressCard != null) {
            progressCard.setVisibility(View.VISIBLE);
        }
        progressBar.setVisibility(View.VISIBLE);
        progressAnimator = ValueAnimator.ofInt(0, 90)
                .setDuration(5000);
        progressAnimator.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int value = (int) animation.getAnimatedValue();
                        int progressBarHeight = progressBar.getHeight();
                        int progressBarWidth = progressBar.getWidth();
                        // Gives a starting offset equal to the bar's height as a percentage of its
                        // width, presumably so the drawn fill starts at least as wide as the bar
                        // is tall. A zero width, before layout, gives 0 and avoids dividing by
                        // zero.
                        int startProgress = (progressBarWidth == 0) ? 0 : (progressBarHeight * 100 / progressBarWidth);
                        // Maps 0..90 onto startProgress..90. Example: height 10 and width 200 give
                        // startProgress 5; value 45 gives 5 + (int)(0.5 × 85) = 47; value 90 gives
                        // 90.
                        int progress = startProgress + (int)(value / 90f * (90 - startProgress));
                        // Value 0 forces the bar to 0 rather than the offset, so the bar starts
                        // empty.
                        progressBar.setProgress((value == 0 ? 0 : progress));
                        progressText.setText(getString(R.string.module_main_splash_loading, value + "%"));
                    }
                });
        progressAnimator.addListener(
                new AnimatorListenerAdapter() {
                    // On Android, cancel() calls onAnimationCancel and then onAnimationEnd, so
                    // this flag tells onAnimationEnd that the run was cancelled.
                    boolean cancelled;

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        cancelled = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (cancelled)
                            return;
                        // Replaces progressAnimator with the second phase, so a later
                        // loadingComplete cancels whichever phase is running.
                        progressAnimator = ValueAnimator.ofInt(90, 100)
                                .setDuration(5000);
                        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                int value = (int) animation.getAnimatedValue();
                                progressBar.setProgress(value);
                                progressText.setText(getString(R.string.module_main_splash_loading, value + "%"));
                            }
                        });
                        progressAnimator.start();
                    }
                }
        );
        progressAnimator.start();
    }


    @Override
    public void showLoadingError(String errMsg) {
        // Confirming the dialog calls retryWithdrawStatus, which asks the presenter again.
        ConfirmDialog.create(this)
                .setDialogTitle(getString(R.string.tips))
                .setContent(errMsg)
                .setConfirmButtonText(getString(R.string.click_retry))
                .setConfirmClickListener(v -> retryWithdrawStatus(v))
                .show();
    }

    private void openNextPage() {
        // With no status yet there is nowhere to go, so the call is ignored and the activity stays
        // open.
        if (statusBean == null)
            return;
        // Only the string "1" counts as success; any other value, including null, opens the failed
        // page.
        if ("1".equals(statusBean.withDrawStatus))
            RouteNavigator.toWithdrawSuccess(getPath());
        else
            RouteNavigator.toWithdrawFailed(getPath());
        finish();
    }

    @Override
    public void onWithdrawStatus(WithdrawStatusBean data) {
        // Must be set before loadSplashAd, because the posted ad runnables read the scene ids from
        // it.
        statusBean = data;
        loadSplashAd();
    }
}
