/*
 * Progress dialog whose bar fills in two timed phases and that its caller closes with
 * finishProgress. startLoadingAnimator runs 0 to 90 over five seconds, and its end listener then
 * swaps in a 90 to 100 run of equal length through the shared animator field. Back presses and
 * outside touches are ignored, and the close icon appears only after 15 seconds.
 */
package com.dalsanex.module_wifi.ui.widget;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.ralrobex.lib_base.base.BaseDialog;
import com.dalsanex.module_wifi.R;

public class GettingReportDialog extends BaseDialog {

    public static GettingReportDialog create() {
        return new GettingReportDialog();
    }


    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            if (dialog.getWindow() != null) {
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN);
            }
        }
        super.onStart();
    }



    ProgressBar progressBar;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView close = view.findViewById(R.id.iv_close);
        close.setOnClickListener(v -> dismiss());
        view.postDelayed(() -> {
            close.setVisibility(View.VISIBLE);
        }, 15 * 1000);
        progressBar = view.findViewById(R.id.pb_progress);
        view.postDelayed(this::startLoadingAnimator,100);
    }

    /**
     * Holds whichever phase is running, since the end listener replaces it, so finishProgress
     * cancels the current one.
     */
    ValueAnimator animator;


    private void startLoadingAnimator() {
        // The first phase moves about 18 units a second and the second only 2, so the bar slows
        // near the end.
        animator = ValueAnimator
                .ofInt(0, 90)
                .setDuration(5000);
        animator.addUpdateListener(new GettingReportProgressListener(this));
        animator.addListener(new GettingReportAnimatorListener(this));
        animator.start();
    }

    /**
     * Needs the view created, since progressBar is set in onViewCreated; it jumps straight to 100
     * and dismisses 10 ms later.
     */
    public void finishProgress() {
        if (animator != null) {
            animator.cancel();
        }
        progressBar.setProgress(100);
        progressBar.postDelayed(this::dismiss, 10);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_wifi_dialog_getting_reprot, container, false);
    }

}
