/*
 * Full-screen red-envelope dialog with a flow ad. Tapping open shows a simulated progress bar and,
 * after one second, requests a reward video. A verified reward asks the presenter for coins;
 * success stores the returned user and opens RewardDialogActivity, while a video or coin error
 * restores the open and close buttons. The close button shows three seconds after launch and is
 * clickable two seconds later. Tapping it reports, shows an ad on the previous activity, and
 * finishes.
 */
package com.beltevio.module_wallet.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.ralrobex.lib_base.base.BaseApplication;
import com.ralrobex.lib_base.base.BaseDialogActivity;
import com.ralrobex.lib_base.widget.RewardDialogActivity;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.AnimationUtils2;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.beltevio_api.bean.wallet.WithdrawGetCoinBean;
import com.provider.lib_provider.common_ad.listener.AdListener;
import com.provider.lib_provider.common_ad.listener.FlowAdListener;
import com.beltevio.module_wallet.R;
import com.beltevio.module_wallet.contract.WithdrawGetCoinContract;
import com.beltevio.module_wallet.presenter.WithdrawGetCoinPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ReceiveRedEnvelopeDialogActivity extends BaseDialogActivity implements WithdrawGetCoinContract.View2 {
    /**
     * Created in initPresenter, and called from the reward callback to fetch the coin award.
     */
    WithdrawGetCoinContract.Presenter floatBuoyRewardPresenter;
    private FrameLayout flProgress;
    private ProgressBar pbProgress;
    private ImageView ivOpen;
    /**
     * Holds whichever stage of the fake progress runs, so cancel in loadingComplete or resetView
     * stops the current stage.
     */
    private ValueAnimator loadingAnimator;
    private ImageView ivClose;
    private String videoSceneId;
    private String closeSceneId;
    /**
     * The three-second close-button timer. It is disposed in clickOpen so the timer cannot make
     * close reappear after open is tapped.
     */
    private Disposable disposable;

    /**
     * A null context returns without starting anything. The scene ids ride in the Intent under the
     * keys initView reads.
     */
    public static void startActivity(Context context, String url, String redEnvelopeCloseSceneId, String flowSceneId, String videoSceneId, String closeSceneId) {
        if (context == null) {
            return;
        }
        Intent it = new Intent(context, ReceiveRedEnvelopeDialogActivity.class);
        it.putExtra("rurl", url);
        it.putExtra("flowSceneId", flowSceneId);
        it.putExtra("videoSceneId", videoSceneId);
        it.putExtra("closeSceneId", closeSceneId);
        it.putExtra("redbagCloseSceneId", redEnvelopeCloseSceneId);
        context.startActivity(it);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.module_wallet_activity_dialog_bubble_reward;
    }

    @Override
    protected List initPresenter() {
        floatBuoyRewardPresenter = new WithdrawGetCoinPresenter();
        // The same instance is kept in the field, so getCoin later goes to the presenter that was
        // handed over here.
        return Collections.singletonList(floatBuoyRewardPresenter);
    }

    @Override
    protected void initView() {
        String sceneId = getIntent().getStringExtra("flowSceneId");
        videoSceneId = getIntent().getStringExtra("videoSceneId");
        closeSceneId = getIntent().getStringExtra("closeSceneId");
        String redbagCloseSceneId = getIntent().getStringExtra("redbagCloseSceneId");
        flProgress = findViewById(R.id.fl_progress);
        pbProgress = findViewById(R.id.pb_progressBar);
        // The progress area starts hidden and only appears once startLoadingAnimator runs.
        flProgress.setVisibility(View.GONE);
        ivOpen = findViewById(R.id.iv_open);
        ivOpen.setOnClickListener((v) -> clickOpen());
        // The open button pulses in scale between 0.75 and 1 over a 3000 ms cycle, drawing
        // attention to it.
        AnimationUtils2.pulseScale(ivOpen, 3000L, 0.75F, 1F, 0.75F);
        // The close button only appears after 3 seconds and becomes clickable 2 seconds later
        disposable = Observable.timer(3000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            LogUtil.debug(" ======= 计时3秒结束 ========");
            // ivClose is looked up later in initView; the three-second delay means it is already
            // set when this runs.
            ivClose.setVisibility(View.VISIBLE);
            ivClose.setClickable(false);
            ivClose.postDelayed(() -> ivClose.setClickable(true), 2000);
        });
        FrameLayout f = findViewById(R.id.fl_ad);
        // The flow ad fills fl_ad using the flowSceneId scene; the empty listener keeps the
        // interface's defaults.
        ServiceLocator.getCommonAdProvider().showFlowAd(sceneId, this, f, new FlowAdListener() {
        });
        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener((v) -> {
            ServiceLocator.getReportServiceProvider().report(new HashMap<String, String>() {
                {
                    put("path", getPath());
                    put("slot_id", "close");
                }
            });
            // The close ad is shown on the previous activity rather than this one, because finish
            // follows straight after.
            ServiceLocator.getCommonAdProvider().showAd(redbagCloseSceneId, BaseApplication.getInstance().getPreviousActivity(), new AdListener() {
            });
            finish();
        });
    }

    @Override
    protected String getPath() {
        return "new_withdraw_gift_guide";
    }

    // Back is ignored; the dialog is closed with ivClose
    @Override
    public void onBackPressed() {
    }

    private void clickOpen() {
        ServiceLocator.getReportServiceProvider().report(new HashMap<String, String>() {
            {
                put("path", getPath());
                put("slot_id", "open");
            }
        });
        // Disposing here stops the pending timer from showing the close button during loading.
        if (null != disposable) {
            disposable.dispose();
            disposable = null;
        }
        ivOpen.setVisibility(View.INVISIBLE);
        // Close is hidden while the video loads; the delayed post below brings it back after five
        // seconds.
        ivClose.setVisibility(View.GONE);
        startLoadingAnimator();
        // The video request waits one second after the progress bar starts.
        flProgress.postDelayed(() -> {
            ServiceLocator.getCommonAdProvider().showAd(videoSceneId, this, new AdListener() {
                // Starts false, so a reward that never reports verification counts as aborted in
                // onSuccess.
                private boolean verify;

                @Override
                public void onError() {
                    ToastUtils.showToast(getString(R.string.lib_common_reward_video_failed_tips));
                    // A failed video puts the open and close buttons back so the user can retry or
                    // leave.
                    resetView();
                }

                @Override
                public void onLoaded() {
                    // Once the video has loaded, the fake progress jumps to 100.
                    loadingComplete();
                }

                @Override
                public void onRewardVerify(boolean b) {
                    verify = b;
                }

                @Override
                public void onSuccess() {
                    // Coins are requested only when onRewardVerify reported true; otherwise the
                    // toast says the video was cut short and the view resets.
                    if (!verify) {
                        ToastUtils.showToast(getString(R.string.lib_common_reward_video_abort_tips));
                        resetView();
                        return;
                    }
                    if (null != floatBuoyRewardPresenter) {
                        floatBuoyRewardPresenter.getCoin();
                    }
                }
            });
        }, 1000);
        // If the video stalls, close becomes visible again after five seconds, so the dialog does
        // not trap the user.
        flProgress.postDelayed(() -> ivClose.setVisibility(View.VISIBLE), 5000);
    }

    final void loadingComplete() {
        if (null != loadingAnimator) {
            loadingAnimator.cancel();
        }
        // An earlier run may already have reached 100, so the progress is not set twice.
        if (pbProgress.getProgress() >= 100) {
            return;
        }
        pbProgress.setProgress(100);
    }

    @Override
    public void getCoinError(Throwable e) {
        // The error's message goes straight to a toast, and the view resets for another try.
        ToastUtils.showToast(e.getMessage());
        resetView();
    }

    @Override
    public void getCoinSuccess(WithdrawGetCoinBean bean) {
        // The returned user is stored as JSON through Gson before the reward dialog opens, so
        // later reads see the new balance.
        ServiceLocator.getUserInfoProvider().saveUser(new Gson().toJson(bean.user));
        // closeSceneId from the launching Intent is passed through, so the reward dialog uses it
        // for its own close.
        RewardDialogActivity.start(this, getPath(), "new_withdraw_pop", bean.award, bean.scene_id, closeSceneId);
        finish();
    }

    final void resetView() {
        if (null != loadingAnimator) {
            loadingAnimator.cancel();
        }
        // Progress goes back to 0 so the next open starts the fake loading from empty.
        pbProgress.setProgress(0);
        flProgress.setVisibility(View.INVISIBLE);
        ivClose.setVisibility(View.VISIBLE);
        ivOpen.setVisibility(View.VISIBLE);
    }

    // Simulated progress: 0 to 90 in 5s, then 90 to 100 in another 5s unless cancelled
    private void startLoadingAnimator() {
        flProgress.setVisibility(View.VISIBLE);
        // Stage one runs 0 to 90 over 5000 ms; a listener chains stage two when it ends.
        loadingAnimator = ValueAnimator.ofInt(0, 90).setDuration(5000);
        loadingAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                pbProgress.setProgress(value);
            }
        });
        loadingAnimator.addListener(new AnimatorListenerAdapter() {
            // Set on cancel so the end callback that follows can tell a cancelled run from a
            // finished one.
            boolean isCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                isCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // ValueAnimator.cancel calls onAnimationCancel and then onAnimationEnd. Without
                // this check, loadingComplete or resetView would start the 90 to 100 stage anyway.
                if (isCanceled) return;
                // Reassigning the field makes later cancel calls stop stage two, not the finished
                // stage one.
                loadingAnimator = ValueAnimator.ofInt(90, 100).setDuration(5000);
                loadingAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int value = (int) animation.getAnimatedValue();
                        pbProgress.setProgress(value);
                    }
                });
                loadingAnimator.start();
            }
        });
        loadingAnimator.start();
    }
}
