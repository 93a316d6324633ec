/*
 * Shows a full-screen dialog with a description built from the money argument, animates a progress
 * bar while a reward video is requested, and reports the outcome to an optional listener. create
 * packs the arguments into a Bundle, and onViewCreated reads them back, wires the clicks and posts
 * two delayed tasks: the progress animation after 100 ms and an automatic clickContent call after
 * 1000 ms. The bar climbs from 0 to 90 and then from 90 to 100, each over 5 s, unless
 * LoadingComplete or onDismiss cancels it first. clickContent asks the ad provider for a reward
 * video at most once per dialog instance, and the listener hears true only when the reward was
 * verified before onSuccess.
 */
package com.beltevio.module_wallet.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.ToastUtils;
import com.provider.lib_provider.common_ad.listener.AdStatusListener;
import com.beltevio.module_wallet.R;

public class WithdrawDescDialog extends BaseDialog {

    private String money;
    private String sceneId;
    private ProgressBar pbProgress;
    /**
     * Holds whichever progress stage is running; the first stage's end handler replaces it with
     * the second, so every later cancel call reaches the current stage.
     */
    private ValueAnimator loadingAnimator;
    /**
     * Set on the first clickContent call, so a tap and the automatic 1000 ms call together start
     * only one reward video.
     */
    private boolean playedVideo;
    /**
     * The close control dismisses the dialog when clicked; the ad callbacks make it visible after
     * a failed or unverified video.
     */
    private View close;

    /**
     * Values are stored under string keys that onViewCreated reads back, so a key renamed here
     * must also be renamed there.
     */
    public static WithdrawDescDialog create(String money, String sceneId, String rurl) {
        WithdrawDescDialog dialog = new WithdrawDescDialog();
        Bundle bundle = new Bundle();
        bundle.putString("money", money);
        bundle.putString("rurl", rurl);
        bundle.putString("sceneId", sceneId);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_withdraw_dialog_withdraw_desc, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires the arguments set by create; if getArguments() returned null, this line would
        // throw.
        money = getArguments().getString("money");
        sceneId = getArguments().getString("sceneId");
        close = view.findViewById(R.id.close);
        pbProgress = view.findViewById(R.id.pb_progressBar);
        LinearLayout llContent = view.findViewById(R.id.ll_content);
        llContent.setOnClickListener(v1 -> clickContent());
        TextView tvDesc = view.findViewById(R.id.tv_desc);
        tvDesc.setText(getString(R.string.module_wallet_money_is_coming, money));
        close.setOnClickListener(v -> dismiss());
        // Both tasks run on the content view's message queue, so the video request starts one
        // second after the view is created even without a tap. playedVideo makes any later tap a
        // no-op.
        llContent.postDelayed(() -> startLoadingAnimator(), 100);
        llContent.postDelayed(() -> clickContent(), 1000);
    }

    private void startLoadingAnimator() {
        // The first stage runs from 0 to 90 over 5000 ms, about 18 points a second. The second
        // stage then covers the last 10 points over another 5000 ms, 2 points a second.
        loadingAnimator = ValueAnimator.ofInt(0, 90).setDuration(5000);
        loadingAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                pbProgress.setProgress(value);
            }
        });
        loadingAnimator.addListener(new AnimatorListenerAdapter() {
            // A ValueAnimator calls onAnimationEnd after onAnimationCancel as well, so this flag
            // keeps a cancelled first stage from starting the second.
            boolean isCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                isCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (isCanceled) return;
                // Reassigning the field makes later cancel calls stop this second stage and not
                // the first stage, which has already finished.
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

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.setCanceledOnTouchOutside(true);
            // Returns true for a back-key ACTION_DOWN event, marking it handled; all other key
            // events fall through to default handling.
            dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_DOWN);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // The window fills the screen in both directions and is centred.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
        super.onStart();
    }

    /**
     * 加载进度条完成
     */
    private void LoadingComplete() {
        // Runs when the ad reports onLoaded. Cancelling the first stage sets its isCanceled flag,
        // so the second stage never starts; the bar then jumps straight to 100, however far the
        // animation had got.
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
        }
        // If the bar is already full there is nothing to set.
        if (pbProgress.getProgress() >= 100) return;
        pbProgress.setProgress(100);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cancelling here stops update callbacks from touching the progress bar after dismissal
        // and keeps the first stage from chaining into the second.
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
        }
        super.onDismiss(dialog);
    }

    /**
     * 点击内容区域
     */
    private void clickContent() {
        // Only the first call gets through; both the delayed call and the content click go through
        // this guard.
        if (playedVideo) return;
        playedVideo = true;
        ServiceLocator.getCommonAdProvider().showRewardVideo(sceneId, getActivity(), new AdStatusListener() {
            // Holds the last value passed to onRewardVerify. Example: onRewardVerify(false) then
            // onSuccess shows the abort tip and reveals close; onRewardVerify(true) then onSuccess
            // calls onClose(true) and dismisses.
            private boolean verify;

            @Override
            public void onLoaded() {
                // The ad being loaded ends the progress animation at 100.
                LoadingComplete();
            }

            @Override
            public void onSuccess() {
                // If onRewardVerify was never called, verify stays false and the video counts as
                // aborted; the dialog stays open with the close control visible.
                if (!verify) {
                    ToastUtils.showToast(getString(R.string.lib_common_reward_video_abort_tips));
                    close.setVisibility(View.VISIBLE);
                    return;
                }
                // Only this verified path notifies the listener, always with true. Errors, aborts
                // and the close button never call it.
                if (onCloseListener != null) {
                    onCloseListener.onClose(true);
                }
                dismiss();
            }

            @Override
            public void onError() {
                // On ad failure the user gets a toast and the close control so they can leave; the
                // dialog is not dismissed.
                ToastUtils.showToast(getString(R.string.lib_common_reward_video_failed_tips));
                close.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRewardVerify(boolean rewardVerify) {
                this.verify = rewardVerify;
            }
        });
    }

    /**
     * Set through setOnCloseListener and may stay null, which the success path checks.
     */
    private OnCloseListener onCloseListener;

    public interface OnCloseListener {
        void onClose(boolean success);
    }

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

}
